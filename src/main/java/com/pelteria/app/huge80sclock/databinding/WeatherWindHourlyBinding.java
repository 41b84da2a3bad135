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

/**
 * Binding for weather_wind_hourly, with the same shape and ids as the temperature row. Lookups
 * stay within this root, so the shared ids do not clash.
 */
public final class WeatherWindHourlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView graphView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView valueTextView;

  private WeatherWindHourlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView graphView,
      @NonNull ImageView iconImageView, @NonNull TextView timeTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.iconImageView = iconImageView;
    this.timeTextView = timeTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWindHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWindHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the view is added below only on request. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_wind_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWindHourlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break reports the first missing view in the order
    // graphView, icon_imageView, time_textView, value_textView.
    missingId: {
      id = R.id.graphView;
      ImageView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.icon_imageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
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

      // The LinearLayout cast runs only after all four children were found. Any other root type
      // throws ClassCastException.
      return new WeatherWindHourlyBinding((LinearLayout) rootView, graphView, iconImageView,
          timeTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
