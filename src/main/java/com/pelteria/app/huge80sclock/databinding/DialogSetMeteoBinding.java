/*
 * Binds the dialog_set_meteo layout, a LinearLayout root with seventeen required views, exposing
 * each as a non-null public field. Both inflate methods build the tree and pass it to bind, which
 * can also take a root inflated elsewhere. bind resolves the views one by one, sorted by id name,
 * and calls the private constructor only once all of them are found. The first missing id stops
 * the build and is reported in a NullPointerException. Most views come in groups of three that
 * share a stem, so the lookups and constructor arguments follow that grouping.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogSetMeteoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialogMeteo;

  /**
   * pressure, setWeatherPosition, temperature, weatherDesign and windSpeed each come as a TextView
   * with that name, a LinearLayout named with a Layout suffix and a TextView named with a Summary
   * suffix; all fifteen are looked up separately.
   */
  @NonNull
  public final TextView pressure;

  @NonNull
  public final LinearLayout pressureLayout;

  @NonNull
  public final TextView pressureSummary;

  @NonNull
  public final TextView setWeatherPosition;

  @NonNull
  public final LinearLayout setWeatherPositionLayout;

  @NonNull
  public final TextView setWeatherPositionSummary;

  /**
   * setWeatherWidget is the only TextView here without a matching Layout or Summary field.
   */
  @NonNull
  public final TextView setWeatherWidget;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureSummary;

  @NonNull
  public final TextView weatherDesign;

  @NonNull
  public final LinearLayout weatherDesignLayout;

  @NonNull
  public final TextView weatherDesignSummary;

  @NonNull
  public final TextView windSpeed;

  @NonNull
  public final LinearLayout windSpeedLayout;

  @NonNull
  public final TextView windSpeedSummary;

  /**
   * Private, so bind is the only caller; it passes the root and then the seventeen views in lookup
   * order. Adding a view to the layout means adding a field, a parameter here and a lookup in
   * bind.
   */
  private DialogSetMeteoBinding(@NonNull LinearLayout rootView, @NonNull Button okDialogMeteo,
      @NonNull TextView pressure, @NonNull LinearLayout pressureLayout,
      @NonNull TextView pressureSummary, @NonNull TextView setWeatherPosition,
      @NonNull LinearLayout setWeatherPositionLayout,
      @NonNull TextView setWeatherPositionSummary, @NonNull TextView setWeatherWidget,
      @NonNull TextView temperature, @NonNull LinearLayout temperatureLayout,
      @NonNull TextView temperatureSummary, @NonNull TextView weatherDesign,
      @NonNull LinearLayout weatherDesignLayout, @NonNull TextView weatherDesignSummary,
      @NonNull TextView windSpeed, @NonNull LinearLayout windSpeedLayout,
      @NonNull TextView windSpeedSummary) {
    this.rootView = rootView;
    this.okDialogMeteo = okDialogMeteo;
    this.pressure = pressure;
    this.pressureLayout = pressureLayout;
    this.pressureSummary = pressureSummary;
    this.setWeatherPosition = setWeatherPosition;
    this.setWeatherPositionLayout = setWeatherPositionLayout;
    this.setWeatherPositionSummary = setWeatherPositionSummary;
    this.setWeatherWidget = setWeatherWidget;
    this.temperature = temperature;
    this.temperatureLayout = temperatureLayout;
    this.temperatureSummary = temperatureSummary;
    this.weatherDesign = weatherDesign;
    this.weatherDesignLayout = weatherDesignLayout;
    this.weatherDesignSummary = weatherDesignSummary;
    this.windSpeed = windSpeed;
    this.windSpeedLayout = windSpeedLayout;
    this.windSpeedSummary = windSpeedSummary;
  }

  /**
   * Returns the LinearLayout root typed as such, which is the view a dialog would show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's own layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogSetMeteoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true, addView attaches the
   * root afterwards and parent must then be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogSetMeteoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_meteo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMeteoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after any break it
    // holds exactly the id that was not found.
    int id;
    missingId: {
      // Lookups run in id-name order, from okDialogMeteo through the pressure, setWeatherPosition,
      // setWeatherWidget, temperature, weatherDesign and windSpeed views. If several views are
      // missing, only the earliest in this order is reported.
      id = R.id.okDialogMeteo;
      Button okDialogMeteo = ViewBindings.findChildViewById(rootView, id);
      if (okDialogMeteo == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressureLayout;
      LinearLayout pressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureLayout == null) {
        break missingId;
      }

      id = R.id.pressureSummary;
      TextView pressureSummary = ViewBindings.findChildViewById(rootView, id);
      if (pressureSummary == null) {
        break missingId;
      }

      id = R.id.setWeatherPosition;
      TextView setWeatherPosition = ViewBindings.findChildViewById(rootView, id);
      if (setWeatherPosition == null) {
        break missingId;
      }

      id = R.id.setWeatherPositionLayout;
      LinearLayout setWeatherPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (setWeatherPositionLayout == null) {
        break missingId;
      }

      id = R.id.setWeatherPositionSummary;
      TextView setWeatherPositionSummary = ViewBindings.findChildViewById(rootView, id);
      if (setWeatherPositionSummary == null) {
        break missingId;
      }

      id = R.id.setWeatherWidget;
      TextView setWeatherWidget = ViewBindings.findChildViewById(rootView, id);
      if (setWeatherWidget == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperatureSummary;
      TextView temperatureSummary = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSummary == null) {
        break missingId;
      }

      id = R.id.weatherDesign;
      TextView weatherDesign = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesign == null) {
        break missingId;
      }

      id = R.id.weatherDesignLayout;
      LinearLayout weatherDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesignLayout == null) {
        break missingId;
      }

      id = R.id.weatherDesignSummary;
      TextView weatherDesignSummary = ViewBindings.findChildViewById(rootView, id);
      if (weatherDesignSummary == null) {
        break missingId;
      }

      id = R.id.windSpeed;
      TextView windSpeed = ViewBindings.findChildViewById(rootView, id);
      if (windSpeed == null) {
        break missingId;
      }

      id = R.id.windSpeedLayout;
      LinearLayout windSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedLayout == null) {
        break missingId;
      }

      id = R.id.windSpeedSummary;
      TextView windSpeedSummary = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedSummary == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      return new DialogSetMeteoBinding((LinearLayout) rootView, okDialogMeteo, pressure,
          pressureLayout, pressureSummary, setWeatherPosition, setWeatherPositionLayout,
          setWeatherPositionSummary, setWeatherWidget, temperature, temperatureLayout,
          temperatureSummary, weatherDesign, weatherDesignLayout, weatherDesignSummary, windSpeed,
          windSpeedLayout, windSpeedSummary);
    }
    // For example, if windSpeedLayout is the only absent view, the first sixteen lookups pass, the
    // break leaves id set to it, and the message ends with its resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
