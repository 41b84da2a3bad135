/*
 * Holds typed references to the views of the activity_saver layout, whose root is a RotateLayout,
 * as an AndroidX ViewBinding. Instances come only from bind, which inflate calls after inflating
 * the layout. bind casts the root, looks up each required child by id in a fixed sequence, and
 * constructs the holder only if every lookup succeeds. The first id not found ends the sequence
 * and goes into the NullPointerException message, so a layout missing several views reports only
 * the earliest one checked. Once built, the fields never change, and getRoot hands back the root
 * for the caller to attach.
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
import com.pelteria.app.huge80sclock.utility.FlipClock;
import com.github.rongi.rotate_layout.layout.RotateLayout;

public final class ActivitySaverBinding implements ViewBinding {
  /**
   * Same object as SaverLayout: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final RotateLayout SaverLayout;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView alarmSetShow;

  @NonNull
  public final RelativeLayout allScreen;

  @NonNull
  public final TextView ampmView;

  @NonNull
  public final TextView backgroundDot;

  @NonNull
  public final TextView backgroundH;

  @NonNull
  public final TextView backgroundM;

  @NonNull
  public final TextView backgroundS;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final TextView batteryPercentage;

  @NonNull
  public final RelativeLayout bigContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView galleryBackground;

  @NonNull
  public final LinearLayout hourBackLayout;

  @NonNull
  public final LinearLayout hourFlipLayout;

  @NonNull
  public final LinearLayout hourLayout;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout minuteBackLayout;

  @NonNull
  public final RelativeLayout minuteFlipLayout;

  @NonNull
  public final LinearLayout minuteLayout;

  @NonNull
  public final LinearLayout nightRuotaLayout;

  @NonNull
  public final ImageView nightSaver;

  @NonNull
  public final ImageView ruotaSaver;

  @NonNull
  public final TextView saverOrientation;

  @NonNull
  public final TextView saverSchedulingDeactivated;

  @NonNull
  public final ImageView statusWeatherIconSaver;

  @NonNull
  public final ImageView talkImage;

  @NonNull
  public final TextView tempSaver;

  @NonNull
  public final TextView timeDot;

  /**
   * FlipClock is an app view type. It is found the same way as the platform widgets because
   * findChildViewById infers its return type from the variable it is assigned to.
   */
  @NonNull
  public final FlipClock timeFlipH;

  @NonNull
  public final FlipClock timeFlipM;

  @NonNull
  public final FlipClock timeFlipS;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  /**
   * Private, so bind is the only way to build one; by the time this runs, every argument has
   * passed a null check.
   */
  private ActivitySaverBinding(@NonNull RotateLayout rootView, @NonNull RotateLayout SaverLayout,
      @NonNull ImageView alarmImage, @NonNull LinearLayout alarmLayout,
      @NonNull TextView alarmSetShow, @NonNull RelativeLayout allScreen, @NonNull TextView ampmView,
      @NonNull TextView backgroundDot, @NonNull TextView backgroundH, @NonNull TextView backgroundM,
      @NonNull TextView backgroundS, @NonNull ImageView battery,
      @NonNull LinearLayout batteryLayout, @NonNull TextView batteryPercentage,
      @NonNull RelativeLayout bigContainer, @NonNull TextView date, @NonNull TextView day,
      @NonNull ImageView galleryBackground, @NonNull LinearLayout hourBackLayout,
      @NonNull LinearLayout hourFlipLayout, @NonNull LinearLayout hourLayout,
      @NonNull LinearLayout layoutWeather, @NonNull LinearLayout minuteBackLayout,
      @NonNull RelativeLayout minuteFlipLayout, @NonNull LinearLayout minuteLayout,
      @NonNull LinearLayout nightRuotaLayout, @NonNull ImageView nightSaver,
      @NonNull ImageView ruotaSaver, @NonNull TextView saverOrientation,
      @NonNull TextView saverSchedulingDeactivated, @NonNull ImageView statusWeatherIconSaver,
      @NonNull ImageView talkImage, @NonNull TextView tempSaver, @NonNull TextView timeDot,
      @NonNull FlipClock timeFlipH, @NonNull FlipClock timeFlipM, @NonNull FlipClock timeFlipS,
      @NonNull TextView timeH, @NonNull TextView timeM, @NonNull TextView timeS) {
    this.rootView = rootView;
    this.SaverLayout = SaverLayout;
    this.alarmImage = alarmImage;
    this.alarmLayout = alarmLayout;
    this.alarmSetShow = alarmSetShow;
    this.allScreen = allScreen;
    this.ampmView = ampmView;
    this.backgroundDot = backgroundDot;
    this.backgroundH = backgroundH;
    this.backgroundM = backgroundM;
    this.backgroundS = backgroundS;
    this.battery = battery;
    this.batteryLayout = batteryLayout;
    this.batteryPercentage = batteryPercentage;
    this.bigContainer = bigContainer;
    this.date = date;
    this.day = day;
    this.galleryBackground = galleryBackground;
    this.hourBackLayout = hourBackLayout;
    this.hourFlipLayout = hourFlipLayout;
    this.hourLayout = hourLayout;
    this.layoutWeather = layoutWeather;
    this.minuteBackLayout = minuteBackLayout;
    this.minuteFlipLayout = minuteFlipLayout;
    this.minuteLayout = minuteLayout;
    this.nightRuotaLayout = nightRuotaLayout;
    this.nightSaver = nightSaver;
    this.ruotaSaver = ruotaSaver;
    this.saverOrientation = saverOrientation;
    this.saverSchedulingDeactivated = saverSchedulingDeactivated;
    this.statusWeatherIconSaver = statusWeatherIconSaver;
    this.talkImage = talkImage;
    this.tempSaver = tempSaver;
    this.timeDot = timeDot;
    this.timeFlipH = timeFlipH;
    this.timeFlipM = timeFlipM;
    this.timeFlipS = timeFlipS;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    // Narrows ViewBinding's View return type to RotateLayout, so callers get the rotate container
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySaverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked. Adding the view afterwards keeps the return value
    // equal to the layout root rather than the parent, and bind needs that root to cast to
    // RotateLayout.
    View root = inflater.inflate(R.layout.activity_saver, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after the whole tree is inflated and, if requested, attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySaverBinding bind(@NonNull View rootView) {
    // A root that is not a RotateLayout fails here with ClassCastException, before any id is
    // checked.
    RotateLayout SaverLayout = (RotateLayout) rootView;

    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup breaks out of this block on null; only the path where every check passes reaches
    // the return inside it.
    missingId: {
      id = R.id.alarmImage;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.alarmLayout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.alarmSetShow;
      TextView alarmSetShow = ViewBindings.findChildViewById(rootView, id);
      if (alarmSetShow == null) {
        break missingId;
      }

      id = R.id.allScreen;
      RelativeLayout allScreen = ViewBindings.findChildViewById(rootView, id);
      if (allScreen == null) {
        break missingId;
      }

      id = R.id.ampmView;
      TextView ampmView = ViewBindings.findChildViewById(rootView, id);
      if (ampmView == null) {
        break missingId;
      }

      id = R.id.backgroundDot;
      TextView backgroundDot = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDot == null) {
        break missingId;
      }

      id = R.id.backgroundH;
      TextView backgroundH = ViewBindings.findChildViewById(rootView, id);
      if (backgroundH == null) {
        break missingId;
      }

      id = R.id.backgroundM;
      TextView backgroundM = ViewBindings.findChildViewById(rootView, id);
      if (backgroundM == null) {
        break missingId;
      }

      id = R.id.backgroundS;
      TextView backgroundS = ViewBindings.findChildViewById(rootView, id);
      if (backgroundS == null) {
        break missingId;
      }

      id = R.id.battery;
      ImageView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as battery_layout, map to camelCase locals; the lookup
      // uses the resource id, not the field name.
      id = R.id.battery_layout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.batteryPercentage;
      TextView batteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentage == null) {
        break missingId;
      }

      id = R.id.bigContainer;
      RelativeLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Order only affects the error: if both date and day were missing, date is checked first, so
      // the message names date.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.galleryBackground;
      ImageView galleryBackground = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackground == null) {
        break missingId;
      }

      id = R.id.hourBackLayout;
      LinearLayout hourBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourBackLayout == null) {
        break missingId;
      }

      id = R.id.hourFlipLayout;
      LinearLayout hourFlipLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourFlipLayout == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      LinearLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.minuteBackLayout;
      LinearLayout minuteBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteBackLayout == null) {
        break missingId;
      }

      // This is a RelativeLayout while hourFlipLayout is a LinearLayout. The declared type must
      // match the view in the layout, or the assignment throws ClassCastException rather than
      // breaking to the error below.
      id = R.id.minuteFlipLayout;
      RelativeLayout minuteFlipLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteFlipLayout == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      LinearLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.nightRuotaLayout;
      LinearLayout nightRuotaLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightRuotaLayout == null) {
        break missingId;
      }

      id = R.id.nightSaver;
      ImageView nightSaver = ViewBindings.findChildViewById(rootView, id);
      if (nightSaver == null) {
        break missingId;
      }

      id = R.id.ruotaSaver;
      ImageView ruotaSaver = ViewBindings.findChildViewById(rootView, id);
      if (ruotaSaver == null) {
        break missingId;
      }

      id = R.id.saver_orientation;
      TextView saverOrientation = ViewBindings.findChildViewById(rootView, id);
      if (saverOrientation == null) {
        break missingId;
      }

      id = R.id.saver_scheduling_deactivated;
      TextView saverSchedulingDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (saverSchedulingDeactivated == null) {
        break missingId;
      }

      id = R.id.statusWeatherIconSaver;
      ImageView statusWeatherIconSaver = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherIconSaver == null) {
        break missingId;
      }

      id = R.id.talkImage;
      ImageView talkImage = ViewBindings.findChildViewById(rootView, id);
      if (talkImage == null) {
        break missingId;
      }

      id = R.id.tempSaver;
      TextView tempSaver = ViewBindings.findChildViewById(rootView, id);
      if (tempSaver == null) {
        break missingId;
      }

      id = R.id.timeDot;
      TextView timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      id = R.id.timeFlipH;
      FlipClock timeFlipH = ViewBindings.findChildViewById(rootView, id);
      if (timeFlipH == null) {
        break missingId;
      }

      id = R.id.timeFlipM;
      FlipClock timeFlipM = ViewBindings.findChildViewById(rootView, id);
      if (timeFlipM == null) {
        break missingId;
      }

      id = R.id.timeFlipS;
      FlipClock timeFlipS = ViewBindings.findChildViewById(rootView, id);
      if (timeFlipS == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      // Last of the 38 checks; reaching the return below means every child was found.
      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside SaverLayout, so both fields reference one
      // view. Argument order must match the constructor's parameter list exactly, because adjacent
      // parameters share types.
      return new ActivitySaverBinding((RotateLayout) rootView, SaverLayout, alarmImage, alarmLayout,
          alarmSetShow, allScreen, ampmView, backgroundDot, backgroundH, backgroundM, backgroundS,
          battery, batteryLayout, batteryPercentage, bigContainer, date, day, galleryBackground,
          hourBackLayout, hourFlipLayout, hourLayout, layoutWeather, minuteBackLayout,
          minuteFlipLayout, minuteLayout, nightRuotaLayout, nightSaver, ruotaSaver,
          saverOrientation, saverSchedulingDeactivated, statusWeatherIconSaver, talkImage, tempSaver,
          timeDot, timeFlipH, timeFlipM, timeFlipS, timeH, timeM, timeS);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example one ending in id/timeS when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops bind from returning a holder with a null in one of its @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
