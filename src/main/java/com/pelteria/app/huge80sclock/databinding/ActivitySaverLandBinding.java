/*
 * Holds typed references to the views of the landscape saver layout so callers reach them without
 * repeated id lookups. inflate builds the view tree from R.layout.activity_saver_land and hands
 * its root to bind. bind finds each required child by id, stops at the first one absent, and
 * otherwise passes all of them to the private constructor. The root must be a RotateLayout, and it
 * is stored twice: as the private root returned by getRoot and as the public SaverLayout field.
 * Once built, the object only hands out the references it was given and keeps no other state.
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

public final class ActivitySaverLandBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object as SaverLayout, since bind passes the one root view
   * for both.
   */
  @NonNull
  private final RotateLayout rootView;

  /**
   * Public alias of the root: bind casts the root view itself to RotateLayout for this field
   * rather than looking up a child, so anything done through it acts on the whole tree.
   */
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
  public final LinearLayout layoutDayAmPm;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout minuteBackLayout;

  @NonNull
  public final LinearLayout minuteFlipLayoutLand;

  @NonNull
  public final LinearLayout minuteLayout;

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
   * The three FlipClock fields sit beside the plain TextView fields timeH, timeM and timeS; bind
   * requires both sets to exist in the layout, so removing either from the layout makes bind
   * throw.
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
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the fields can therefore be read without null checks.
   */
  private ActivitySaverLandBinding(@NonNull RotateLayout rootView, @NonNull RotateLayout SaverLayout,
      @NonNull ImageView alarmImage, @NonNull LinearLayout alarmLayout,
      @NonNull TextView alarmSetShow, @NonNull RelativeLayout allScreen,
      @NonNull TextView ampmView, @NonNull TextView backgroundDot, @NonNull TextView backgroundH,
      @NonNull TextView backgroundM, @NonNull TextView backgroundS, @NonNull ImageView battery,
      @NonNull LinearLayout batteryLayout, @NonNull TextView batteryPercentage,
      @NonNull RelativeLayout bigContainer, @NonNull TextView date, @NonNull TextView day,
      @NonNull ImageView galleryBackground, @NonNull LinearLayout layoutDayAmPm,
      @NonNull LinearLayout layoutWeather, @NonNull LinearLayout minuteBackLayout,
      @NonNull LinearLayout minuteFlipLayoutLand, @NonNull LinearLayout minuteLayout,
      @NonNull ImageView nightSaver, @NonNull ImageView ruotaSaver,
      @NonNull TextView saverOrientation, @NonNull TextView saverSchedulingDeactivated,
      @NonNull ImageView statusWeatherIconSaver, @NonNull ImageView talkImage,
      @NonNull TextView tempSaver, @NonNull TextView timeDot, @NonNull FlipClock timeFlipH,
      @NonNull FlipClock timeFlipM, @NonNull FlipClock timeFlipS, @NonNull TextView timeH,
      @NonNull TextView timeM, @NonNull TextView timeS) {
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
    this.layoutDayAmPm = layoutDayAmPm;
    this.layoutWeather = layoutWeather;
    this.minuteBackLayout = minuteBackLayout;
    this.minuteFlipLayoutLand = minuteFlipLayoutLand;
    this.minuteLayout = minuteLayout;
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

  /**
   * Returns the root handed to bind; for this layout that is the same object as SaverLayout.
   */
  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the layout file are not applied and the tree
   * is left detached, so the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivitySaverLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaverLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because LayoutInflater
    // would then return parent instead of the new root; parent is still passed so the root gets
    // layout parameters generated from it, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_saver_land, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, naming its id.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate, as long as the
   * root is a RotateLayout.
   */
  @NonNull
  public static ActivitySaverLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below without
    // nested ifs.
    missingId: {
      // No lookup for this one: the root itself is the SaverLayout, so a root of another class
      // throws ClassCastException right here, before any child is searched.
      RotateLayout SaverLayout = (RotateLayout) rootView;

      // id is set before each lookup so that, when a break fires, it still names the view not
      // found; for example, if alarmImage is present but alarmLayout is not, id holds
      // R.id.alarmLayout when control leaves the block.
      id = R.id.alarmImage;
      // findChildViewById searches below rootView and yields null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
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

      // Resource ids in snake_case map to camelCase fields, here battery_layout to batteryLayout;
      // renaming the id in the layout needs a matching change here.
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

      id = R.id.layoutDayAmPm;
      LinearLayout layoutDayAmPm = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayAmPm == null) {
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

      id = R.id.minuteFlipLayoutLand;
      LinearLayout minuteFlipLayoutLand = ViewBindings.findChildViewById(rootView, id);
      if (minuteFlipLayoutLand == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      LinearLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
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

      // The flip clocks are looked up like any other child, so the layout must declare FlipClock,
      // or a subclass of it, under these ids.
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

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the argument order must match the constructor's
      // parameters, and the root goes in twice, once as rootView and once as SaverLayout.
      return new ActivitySaverLandBinding((RotateLayout) rootView, SaverLayout, alarmImage,
          alarmLayout, alarmSetShow, allScreen, ampmView, backgroundDot, backgroundH, backgroundM,
          backgroundS, battery, batteryLayout, batteryPercentage, bigContainer, date, day,
          galleryBackground, layoutDayAmPm, layoutWeather, minuteBackLayout, minuteFlipLayoutLand,
          minuteLayout, nightSaver, ruotaSaver, saverOrientation, saverSchedulingDeactivated,
          statusWeatherIconSaver, talkImage, tempSaver, timeDot, timeFlipH, timeFlipM, timeFlipS,
          timeH, timeM, timeS);
    }
    // Only reached by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later missing view shows up only once this one
    // is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
