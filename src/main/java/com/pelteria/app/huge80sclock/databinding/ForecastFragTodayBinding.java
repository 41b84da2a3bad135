/*
 * Binds the forecast_frag_today layout: a ScrollView root, a LinearLayout found below it, and four
 * pairs of a RecyclerView with a TextView. inflate creates the tree and hands it to bind, or bind
 * is applied to an existing tree. bind searches each child in a fixed order and throws naming the
 * first missing one; otherwise it builds an object whose fields are all non-null. getRoot returns
 * the ScrollView for attaching.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ForecastFragTodayBinding implements ViewBinding {
  /**
   * Kept private; callers reach the ScrollView through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView humidityRecyclerView;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final RecyclerView rainRecyclerView;

  @NonNull
  public final TextView rainTitle;

  @NonNull
  public final RecyclerView temperatureRecyclerView;

  @NonNull
  public final TextView temperatureTitle;

  /**
   * Unlike the container fields of the other bindings here, this one is a separate child found by
   * lookup, not the root.
   */
  @NonNull
  public final LinearLayout todayContainer;

  @NonNull
  public final RecyclerView windRecyclerView;

  @NonNull
  public final TextView windTitle;

  private ForecastFragTodayBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView humidityRecyclerView, @NonNull TextView humidityTitle,
      @NonNull RecyclerView rainRecyclerView, @NonNull TextView rainTitle,
      @NonNull RecyclerView temperatureRecyclerView, @NonNull TextView temperatureTitle,
      @NonNull LinearLayout todayContainer, @NonNull RecyclerView windRecyclerView,
      @NonNull TextView windTitle) {
    this.rootView = rootView;
    this.humidityRecyclerView = humidityRecyclerView;
    this.humidityTitle = humidityTitle;
    this.rainRecyclerView = rainRecyclerView;
    this.rainTitle = rainTitle;
    this.temperatureRecyclerView = temperatureRecyclerView;
    this.temperatureTitle = temperatureTitle;
    this.todayContainer = todayContainer;
    this.windRecyclerView = windRecyclerView;
    this.windTitle = windTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastFragTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastFragTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; parent
    // only shapes its layout params, and attaching follows below when requested.
    View root = inflater.inflate(R.layout.forecast_frag_today, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastFragTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and the first absent view decides
      // which id the exception names.
      id = R.id.humidity_recyclerView;
      RecyclerView humidityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (humidityRecyclerView == null) {
        break missingId;
      }

      id = R.id.humidityTitle;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.rain_recyclerView;
      RecyclerView rainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rainRecyclerView == null) {
        break missingId;
      }

      id = R.id.rainTitle;
      TextView rainTitle = ViewBindings.findChildViewById(rootView, id);
      if (rainTitle == null) {
        break missingId;
      }

      id = R.id.temperature_recyclerView;
      RecyclerView temperatureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRecyclerView == null) {
        break missingId;
      }

      id = R.id.temperatureTitle;
      TextView temperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitle == null) {
        break missingId;
      }

      id = R.id.today_container;
      // Found as a descendant of the ScrollView; the lookup searches the root's children and
      // everything beneath them, so this container can sit at any depth below the root.
      LinearLayout todayContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayContainer == null) {
        break missingId;
      }

      id = R.id.wind_recyclerView;
      RecyclerView windRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (windRecyclerView == null) {
        break missingId;
      }

      id = R.id.windTitle;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // The cast to ScrollView is the last check, so a wrong root type surfaces only after all
      // nine lookups pass.
      return new ForecastFragTodayBinding((ScrollView) rootView, humidityRecyclerView,
          humidityTitle, rainRecyclerView, rainTitle, temperatureRecyclerView, temperatureTitle,
          todayContainer, windRecyclerView, windTitle);
    }
    // Example: with only windTitle absent, the first eight lookups succeed, id holds the windTitle
    // constant, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
