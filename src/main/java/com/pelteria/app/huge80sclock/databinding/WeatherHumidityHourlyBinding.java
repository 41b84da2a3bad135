/*
 * Binds the weather_humidity_hourly layout to its graphView image and its time_textView and
 * value_textView texts, under a LinearLayout root. Both inflate overloads produce the tree and
 * finish in bind, which resolves the three ids in order and stops at the first one that is absent.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class WeatherHumidityHourlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView graphView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * The fields are final and set once here, so a binding stays tied to the views it was created
   * with for its whole life.
   */
  private WeatherHumidityHourlyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView graphView, @NonNull TextView timeTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.timeTextView = timeTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHumidityHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHumidityHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached and the caller decides when to add
    // it; with true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.weather_humidity_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHumidityHourlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.graphView;
      ImageView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.time_textView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.value_textView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new WeatherHumidityHourlyBinding((LinearLayout) rootView, graphView, timeTextView,
          valueTextView);
    }
    // If graphView and time_textView were present but value_textView was missing, id would hold
    // R.id.value_textView here and the message would end with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
