/*
 * Binds the weather_temp_hourly layout to typed fields for a graph image, an icon, a time and a
 * value view. The inflate overloads create the layout and then call bind on its root. bind
 * resolves the four views by id in the order graphView, icon, time, value. If one is absent, it
 * throws and names that id; otherwise it builds the binding. Only view references are kept.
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

public final class WeatherTempHourlyBinding implements ViewBinding {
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

  /**
   * Private; instances come only from bind, once all four lookups have succeeded, which is what
   * the NonNull fields rely on.
   */
  private WeatherTempHourlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView graphView,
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
  public static WeatherTempHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTempHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only shapes the root's layout
    // params, and attaching happens below so bind works on the same root either way.
    View root = inflater.inflate(R.layout.weather_temp_hourly, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTempHourlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; later lookups are skipped after the first failure.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new WeatherTempHourlyBinding((LinearLayout) rootView, graphView, iconImageView,
          timeTextView, valueTextView);
    }
    // Only a break reaches here; the numeric id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
