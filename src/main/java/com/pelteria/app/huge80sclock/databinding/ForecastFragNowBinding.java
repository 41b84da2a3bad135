/*
 * Collects typed references to the views of the forecast_frag_now layout, a RelativeLayout root
 * holding mostly TextViews plus three ImageViews and one LinearLayout. inflate builds the tree and
 * passes it to bind, and bind can also be called on a tree built elsewhere. bind looks up each
 * child in a fixed order, stops at the first one absent and throws naming it, so a returned object
 * never holds a null field. The root is exposed both through getRoot and through fragNowContainer.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * references stay fixed once bound.
 */
public final class ForecastFragNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cloud;

  /**
   * Most text fields come in pairs, a value view and a view whose id ends in _line or _Line; bind
   * looks up both separately, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView cloudLine;

  @NonNull
  public final TextView feelslike;

  /**
   * Refers to the root itself rather than a child; bind assigns it from a cast of rootView, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragNowContainer;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView humidityLine;

  /**
   * The only LinearLayout field; the view with id layoutWind must be a LinearLayout or a subclass,
   * or bind fails on assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutWind;

  @NonNull
  public final ImageView nowBackground;

  @NonNull
  public final TextView pop;

  @NonNull
  public final TextView popLine;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final TextView pressureLine;

  @NonNull
  public final TextView rain;

  @NonNull
  public final TextView rainLine;

  @NonNull
  public final ImageView settingsWeather;

  @NonNull
  public final TextView statusWeather;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunriseLine;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView sunsetLine;

  @NonNull
  public final TextView tempDialog;

  @NonNull
  public final TextView tempPerc;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView updatedAt;

  @NonNull
  public final TextView uvi;

  @NonNull
  public final TextView uviLine;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView visibilityLine;

  @NonNull
  public final TextView wind;

  @NonNull
  public final ImageView windDirection;

  @NonNull
  public final TextView windLine;

  /**
   * Takes the references in the order bind passes them; a new view needs a field, a parameter here
   * and a lookup in bind, with the constructor call updated to match.
   */
  private ForecastFragNowBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView cloud, @NonNull TextView cloudLine, @NonNull TextView feelslike,
      @NonNull RelativeLayout fragNowContainer, @NonNull TextView humidity,
      @NonNull TextView humidityLine, @NonNull LinearLayout layoutWind,
      @NonNull ImageView nowBackground, @NonNull TextView pop, @NonNull TextView popLine,
      @NonNull TextView pressure, @NonNull TextView pressureLine, @NonNull TextView rain,
      @NonNull TextView rainLine, @NonNull ImageView settingsWeather,
      @NonNull TextView statusWeather, @NonNull TextView sunrise, @NonNull TextView sunriseLine,
      @NonNull TextView sunset, @NonNull TextView sunsetLine, @NonNull TextView tempDialog,
      @NonNull TextView tempPerc, @NonNull TextView temperature, @NonNull TextView updatedAt,
      @NonNull TextView uvi, @NonNull TextView uviLine, @NonNull TextView visibility,
      @NonNull TextView visibilityLine, @NonNull TextView wind, @NonNull ImageView windDirection,
      @NonNull TextView windLine) {
    this.rootView = rootView;
    this.address = address;
    this.cloud = cloud;
    this.cloudLine = cloudLine;
    this.feelslike = feelslike;
    this.fragNowContainer = fragNowContainer;
    this.humidity = humidity;
    this.humidityLine = humidityLine;
    this.layoutWind = layoutWind;
    this.nowBackground = nowBackground;
    this.pop = pop;
    this.popLine = popLine;
    this.pressure = pressure;
    this.pressureLine = pressureLine;
    this.rain = rain;
    this.rainLine = rainLine;
    this.settingsWeather = settingsWeather;
    this.statusWeather = statusWeather;
    this.sunrise = sunrise;
    this.sunriseLine = sunriseLine;
    this.sunset = sunset;
    this.sunsetLine = sunsetLine;
    this.tempDialog = tempDialog;
    this.tempPerc = tempPerc;
    this.temperature = temperature;
    this.updatedAt = updatedAt;
    this.uvi = uvi;
    this.uviLine = uviLine;
    this.visibility = visibility;
    this.visibilityLine = visibilityLine;
    this.wind = wind;
    this.windDirection = windDirection;
    this.windLine = windLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastFragNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; the caller supplies them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastFragNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root, which bind needs;
    // had it attached, it would return parent instead.
    View root = inflater.inflate(R.layout.forecast_frag_now, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastFragNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup below sets id, searches and breaks out on null; the block's only normal exit is
    // the return, so falling past it always means a view was missing.
    missingId: {
      id = R.id.address;
      // Lookups search only the descendants of rootView, never rootView itself, which is why
      // fragNowContainer comes from a cast instead.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cloud;
      TextView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.cloud_line;
      TextView cloudLine = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine == null) {
        break missingId;
      }

      id = R.id.feelslike;
      TextView feelslike = ViewBindings.findChildViewById(rootView, id);
      if (feelslike == null) {
        break missingId;
      }

      // The root cast sits between lookups: a missing address still produces the named error
      // first, but if address through feelslike are present and the root is not a RelativeLayout,
      // ClassCastException is thrown here.
      RelativeLayout fragNowContainer = (RelativeLayout) rootView;

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      // Ids must match the layout exactly, including mixed case such as humidity_Line beside
      // cloud_line; renaming one in the layout removes this R.id constant and this line stops
      // compiling.
      id = R.id.humidity_Line;
      TextView humidityLine = ViewBindings.findChildViewById(rootView, id);
      if (humidityLine == null) {
        break missingId;
      }

      id = R.id.layoutWind;
      LinearLayout layoutWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutWind == null) {
        break missingId;
      }

      id = R.id.now_background;
      ImageView nowBackground = ViewBindings.findChildViewById(rootView, id);
      if (nowBackground == null) {
        break missingId;
      }

      id = R.id.pop;
      TextView pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.pop_line;
      TextView popLine = ViewBindings.findChildViewById(rootView, id);
      if (popLine == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_Line;
      TextView pressureLine = ViewBindings.findChildViewById(rootView, id);
      if (pressureLine == null) {
        break missingId;
      }

      id = R.id.rain;
      TextView rain = ViewBindings.findChildViewById(rootView, id);
      if (rain == null) {
        break missingId;
      }

      id = R.id.rain_line;
      TextView rainLine = ViewBindings.findChildViewById(rootView, id);
      if (rainLine == null) {
        break missingId;
      }

      id = R.id.settingsWeather;
      // Assigned as ImageView, so any ImageView subclass in the layout is accepted, while a view
      // of another class with this id fails here with ClassCastException.
      ImageView settingsWeather = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeather == null) {
        break missingId;
      }

      id = R.id.statusWeather;
      TextView statusWeather = ViewBindings.findChildViewById(rootView, id);
      if (statusWeather == null) {
        break missingId;
      }

      id = R.id.sunrise;
      TextView sunrise = ViewBindings.findChildViewById(rootView, id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.sunrise_Line;
      TextView sunriseLine = ViewBindings.findChildViewById(rootView, id);
      if (sunriseLine == null) {
        break missingId;
      }

      id = R.id.sunset;
      TextView sunset = ViewBindings.findChildViewById(rootView, id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.sunset_Line;
      TextView sunsetLine = ViewBindings.findChildViewById(rootView, id);
      if (sunsetLine == null) {
        break missingId;
      }

      id = R.id.tempDialog;
      TextView tempDialog = ViewBindings.findChildViewById(rootView, id);
      if (tempDialog == null) {
        break missingId;
      }

      id = R.id.temp_perc;
      TextView tempPerc = ViewBindings.findChildViewById(rootView, id);
      if (tempPerc == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      id = R.id.uvi;
      TextView uvi = ViewBindings.findChildViewById(rootView, id);
      if (uvi == null) {
        break missingId;
      }

      id = R.id.uvi_line;
      TextView uviLine = ViewBindings.findChildViewById(rootView, id);
      if (uviLine == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.visibility_Line;
      TextView visibilityLine = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLine == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windDirection;
      ImageView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.wind_Line;
      TextView windLine = ViewBindings.findChildViewById(rootView, id);
      if (windLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many parameters share the
      // TextView type, swapping two of them still compiles but binds the wrong views.
      return new ForecastFragNowBinding((RelativeLayout) rootView, address, cloud, cloudLine,
          feelslike, fragNowContainer, humidity, humidityLine, layoutWind, nowBackground, pop,
          popLine, pressure, pressureLine, rain, rainLine, settingsWeather, statusWeather, sunrise,
          sunriseLine, sunset, sunsetLine, tempDialog, tempPerc, temperature, updatedAt, uvi,
          uviLine, visibility, visibilityLine, wind, windDirection, windLine);
    }
    // Example: a layout lacking both pop and wind stops at pop, which is searched first, and the
    // message is the fixed prefix followed by the full resource name getResourceName returns for
    // pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
