/*
 * Wraps the forecast_frag_tomorrow layout, a ScrollView root around one LinearLayout with the
 * tomorrow_container id. Both inflate methods end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up the container and, if it is absent, throws an exception
 * that names the missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ForecastFragTomorrowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout tomorrowContainer;

  private ForecastFragTomorrowBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout tomorrowContainer) {
    this.rootView = rootView;
    this.tomorrowContainer = tomorrowContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastFragTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastFragTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done by
    // the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.forecast_frag_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastFragTomorrowBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, id is set only on the failure path, just before break. The break
    // skips the return and falls through to the error message.
    missingId: {
      LinearLayout tomorrowContainer = ViewBindings.findChildViewById(rootView, R.id.tomorrow_container);
      if (tomorrowContainer == null) {
        id = R.id.tomorrow_container;
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with a ClassCastException rather than the missing-id exception.
      return new ForecastFragTomorrowBinding((ScrollView) rootView, tomorrowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
