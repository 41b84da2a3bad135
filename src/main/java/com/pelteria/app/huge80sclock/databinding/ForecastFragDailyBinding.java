/*
 * Binds the forecast_frag_daily layout, a LinearLayout root with one RecyclerView below it,
 * obtained by inflating the layout or by binding an existing tree. bind throws naming the
 * RecyclerView's id when that view is absent, so a returned object always holds both references.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ForecastFragDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout forecastLayout;

  @NonNull
  public final RecyclerView weatherDailyRecyclerView;

  private ForecastFragDailyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forecastLayout, @NonNull RecyclerView weatherDailyRecyclerView) {
    this.rootView = rootView;
    this.forecastLayout = forecastLayout;
    this.weatherDailyRecyclerView = weatherDailyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastFragDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastFragDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; the addView below attaches the root
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.forecast_frag_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastFragDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the RecyclerView
      // is searched for.
      LinearLayout forecastLayout = (LinearLayout) rootView;

      id = R.id.weatherDaily_recyclerView;
      RecyclerView weatherDailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDailyRecyclerView == null) {
        break missingId;
      }

      return new ForecastFragDailyBinding((LinearLayout) rootView, forecastLayout,
          weatherDailyRecyclerView);
    }
    // Only one lookup can fail, so when this line runs the message always names
    // weatherDaily_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
