/*
 * Binds the dialog_weather_forecast layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and, only when all are found, passes
 * them with the ScrollView root to the private constructor. The fields are final, so a binding
 * always refers to the one tree it was made from. A missing child stops bind with a
 * NullPointerException naming that id, so a half-filled binding is never returned. Callers read
 * the public view fields and place getRoot into a dialog or container.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogWeatherForecastBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ScrollView, so a layout whose
   * root is another type fails there with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView TDay;

  @NonNull
  public final TextView TEve;

  @NonNull
  public final TextView TMorn;

  @NonNull
  public final TextView TNight;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cloud;

  @NonNull
  public final TextView cloudLine;

  @NonNull
  public final TextView dayNow;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView humidityLine;

  /**
   * The one LinearLayout among the text and image fields. bind fetches it into a LinearLayout
   * local, so changing that view's class in the layout means changing this type too.
   */
  @NonNull
  public final LinearLayout layoutWind;

  @NonNull
  public final TextView lineDay;

  @NonNull
  public final TextView lineEvening;

  @NonNull
  public final TextView lineMorning;

  @NonNull
  public final TextView lineNight;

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
  public final TextView statusWeather;

  @NonNull
  public final ImageView statusWeatherIconDialog;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunriseLine;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView sunsetLine;

  @NonNull
  public final TextView wind;

  @NonNull
  public final ImageView windDirection;

  @NonNull
  public final TextView windLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores each view as given, with no further checks.
   */
  private DialogWeatherForecastBinding(@NonNull ScrollView rootView, @NonNull TextView TDay,
      @NonNull TextView TEve, @NonNull TextView TMorn, @NonNull TextView TNight,
      @NonNull TextView address, @NonNull TextView cloud, @NonNull TextView cloudLine,
      @NonNull TextView dayNow, @NonNull TextView humidity, @NonNull TextView humidityLine,
      @NonNull LinearLayout layoutWind, @NonNull TextView lineDay, @NonNull TextView lineEvening,
      @NonNull TextView lineMorning, @NonNull TextView lineNight, @NonNull TextView pop,
      @NonNull TextView popLine, @NonNull TextView pressure, @NonNull TextView pressureLine,
      @NonNull TextView rain, @NonNull TextView rainLine, @NonNull TextView statusWeather,
      @NonNull ImageView statusWeatherIconDialog, @NonNull TextView sunrise,
      @NonNull TextView sunriseLine, @NonNull TextView sunset, @NonNull TextView sunsetLine,
      @NonNull TextView wind, @NonNull ImageView windDirection, @NonNull TextView windLine) {
    this.rootView = rootView;
    this.TDay = TDay;
    this.TEve = TEve;
    this.TMorn = TMorn;
    this.TNight = TNight;
    this.address = address;
    this.cloud = cloud;
    this.cloudLine = cloudLine;
    this.dayNow = dayNow;
    this.humidity = humidity;
    this.humidityLine = humidityLine;
    this.layoutWind = layoutWind;
    this.lineDay = lineDay;
    this.lineEvening = lineEvening;
    this.lineMorning = lineMorning;
    this.lineNight = lineNight;
    this.pop = pop;
    this.popLine = popLine;
    this.pressure = pressure;
    this.pressureLine = pressureLine;
    this.rain = rain;
    this.rainLine = rainLine;
    this.statusWeather = statusWeather;
    this.statusWeatherIconDialog = statusWeatherIconDialog;
    this.sunrise = sunrise;
    this.sunriseLine = sunriseLine;
    this.sunset = sunset;
    this.sunsetLine = sunsetLine;
    this.wind = wind;
    this.windDirection = windDirection;
    this.windLine = windLine;
  }

  /**
   * Returns the root typed as ScrollView rather than View, so callers get ScrollView methods
   * without a cast. This is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   * The caller must add getRoot somewhere for it to be shown.
   */
  @NonNull
  public static DialogWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the returned view is the layout root rather than the
   * parent, which is what bind needs. The parent still supplies LayoutParams.
   */
  @NonNull
  public static DialogWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weather_forecast, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view. When
    // attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that carries this layout's ids, whether or not it came from inflate. The
   * lookups run in a fixed order, and id always holds the one last tried.
   */
  @NonNull
  public static DialogWeatherForecastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.TDay;
      // findChildViewById searches below rootView for the id and returns null when it is absent.
      // Its result is assigned to the local's declared type.
      TextView TDay = ViewBindings.findChildViewById(rootView, id);
      if (TDay == null) {
        break missingId;
      }

      id = R.id.TEve;
      TextView TEve = ViewBindings.findChildViewById(rootView, id);
      if (TEve == null) {
        break missingId;
      }

      id = R.id.TMorn;
      TextView TMorn = ViewBindings.findChildViewById(rootView, id);
      if (TMorn == null) {
        break missingId;
      }

      id = R.id.TNight;
      TextView TNight = ViewBindings.findChildViewById(rootView, id);
      if (TNight == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cloud;
      TextView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      // Example: if the layout has TDay through cloud but no cloud_line, six lookups succeed and
      // this seventh one returns null. id stays R.id.cloud_line, and the message ends with that
      // id's full resource name.
      id = R.id.cloud_line;
      TextView cloudLine = ViewBindings.findChildViewById(rootView, id);
      if (cloudLine == null) {
        break missingId;
      }

      id = R.id.dayNow;
      TextView dayNow = ViewBindings.findChildViewById(rootView, id);
      if (dayNow == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.humidity_Line;
      TextView humidityLine = ViewBindings.findChildViewById(rootView, id);
      if (humidityLine == null) {
        break missingId;
      }

      id = R.id.layoutWind;
      // The target type here is LinearLayout. If the view with this id is some other class, the
      // assignment throws ClassCastException instead of reaching the missing-id path.
      LinearLayout layoutWind = ViewBindings.findChildViewById(rootView, id);
      if (layoutWind == null) {
        break missingId;
      }

      id = R.id.lineDay;
      TextView lineDay = ViewBindings.findChildViewById(rootView, id);
      if (lineDay == null) {
        break missingId;
      }

      id = R.id.lineEvening;
      TextView lineEvening = ViewBindings.findChildViewById(rootView, id);
      if (lineEvening == null) {
        break missingId;
      }

      id = R.id.lineMorning;
      TextView lineMorning = ViewBindings.findChildViewById(rootView, id);
      if (lineMorning == null) {
        break missingId;
      }

      id = R.id.lineNight;
      TextView lineNight = ViewBindings.findChildViewById(rootView, id);
      if (lineNight == null) {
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

      id = R.id.statusWeather;
      TextView statusWeather = ViewBindings.findChildViewById(rootView, id);
      if (statusWeather == null) {
        break missingId;
      }

      id = R.id.statusWeatherIconDialog;
      ImageView statusWeatherIconDialog = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherIconDialog == null) {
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

      // Reached only when all thirty lookups returned non-null. The cast of rootView is what
      // enforces a ScrollView root.
      return new DialogWeatherForecastBinding((ScrollView) rootView, TDay, TEve, TMorn, TNight,
          address, cloud, cloudLine, dayNow, humidity, humidityLine, layoutWind, lineDay,
          lineEvening, lineMorning, lineNight, pop, popLine, pressure, pressureLine, rain, rainLine,
          statusWeather, statusWeatherIconDialog, sunrise, sunriseLine, sunset, sunsetLine, wind,
          windDirection, windLine);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view ends here with a NullPointerException carrying the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
