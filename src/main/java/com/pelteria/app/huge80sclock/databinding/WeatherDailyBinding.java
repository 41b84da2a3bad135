/*
 * Binds the weather_daily layout to seven day views found by id, the temperatureLayoutForecast
 * LinearLayout, and the root itself. The root is exposed twice, as the private root and as the
 * public row field. inflate builds the tree and sends its root to bind, and bind returns a binding
 * only when every id lookup succeeds; otherwise it throws, naming the first missing id.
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

public final class WeatherDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView dayDescription;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayPop;

  @NonNull
  public final TextView dayRain;

  @NonNull
  public final TextView dayTMax;

  @NonNull
  public final TextView dayTmin;

  /**
   * row refers to the same LinearLayout object as rootView, so changes made through row also show
   * on the view getRoot returns.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout temperatureLayoutForecast;

  private WeatherDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView dayDate,
      @NonNull TextView dayDescription, @NonNull ImageView dayIcon, @NonNull TextView dayPop,
      @NonNull TextView dayRain, @NonNull TextView dayTMax, @NonNull TextView dayTmin,
      @NonNull LinearLayout row, @NonNull LinearLayout temperatureLayoutForecast) {
    this.rootView = rootView;
    this.dayDate = dayDate;
    this.dayDescription = dayDescription;
    this.dayIcon = dayIcon;
    this.dayPop = dayPop;
    this.dayRain = dayRain;
    this.dayTMax = dayTMax;
    this.dayTmin = dayTmin;
    this.row = row;
    this.temperatureLayoutForecast = temperatureLayoutForecast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child is fetched as its exact declared type; a view with the right id but a different
      // class fails at the assignment with ClassCastException rather than reaching break.
      id = R.id.dayDate;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.dayDescription;
      TextView dayDescription = ViewBindings.findChildViewById(rootView, id);
      if (dayDescription == null) {
        break missingId;
      }

      id = R.id.dayIcon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.dayPop;
      TextView dayPop = ViewBindings.findChildViewById(rootView, id);
      if (dayPop == null) {
        break missingId;
      }

      id = R.id.dayRain;
      TextView dayRain = ViewBindings.findChildViewById(rootView, id);
      if (dayRain == null) {
        break missingId;
      }

      id = R.id.dayTMax;
      TextView dayTMax = ViewBindings.findChildViewById(rootView, id);
      if (dayTMax == null) {
        break missingId;
      }

      id = R.id.dayTmin;
      TextView dayTmin = ViewBindings.findChildViewById(rootView, id);
      if (dayTmin == null) {
        break missingId;
      }

      // row is not searched for: findChildViewById looks only among the root's children, so the
      // view whose id sits on the root itself is taken by casting rootView, and this step cannot
      // fail.
      LinearLayout row = (LinearLayout) rootView;

      // Because row needs no lookup, id still holds dayTmin's id until this line, and a missing
      // temperatureLayoutForecast is reported under its own id from this assignment on.
      id = R.id.temperatureLayoutForecast;
      LinearLayout temperatureLayoutForecast = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayoutForecast == null) {
        break missingId;
      }

      return new WeatherDailyBinding((LinearLayout) rootView, dayDate, dayDescription, dayIcon,
          dayPop, dayRain, dayTMax, dayTmin, row, temperatureLayoutForecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
