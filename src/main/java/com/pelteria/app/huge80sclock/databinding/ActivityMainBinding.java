/*
 * Holds typed references to the views in the main activity layout, so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which inflates R.layout.activity_main
 * and hands the root to bind, or calls bind directly on a view hierarchy it already has. bind
 * finds each child by ID beneath the root. At the first required view that is absent it throws;
 * otherwise it passes every reference to the private constructor, which stores them in final
 * fields. Fields marked @Nullable may hold null when the layout lacks that view, so readers must
 * check them before use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utility.FlipClock;

/**
 * The class is final and its constructor private, so bind is the only way an instance is created;
 * every field is set once there and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any other
   * type ends in ClassCastException rather than being stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView alarmSetShow;

  @NonNull
  public final RelativeLayout allScreen;

  @NonNull
  public final TextView amHView;

  @NonNull
  public final TextView ampmView;

  /**
   * bind stores whatever the lookup returned here, which is null when no view with this ID exists
   * under the root.
   */
  @Nullable
  public final TextView backgroundAMPM;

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

  @Nullable
  public final LinearLayout dateDayLayout;

  @NonNull
  public final TextView day;

  @Nullable
  public final LinearLayout dayNdate;

  @NonNull
  public final ImageView galleryBackground;

  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout horizontalLay;

  @NonNull
  public final LinearLayout hourBackLayout;

  @Nullable
  public final LinearLayout hourFlipLayout;

  @NonNull
  public final ConstraintLayout hourLayout;

  @Nullable
  public final LinearLayout layoutDayAmPm;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout layoutWeatherShowoff;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root itself, not by
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final LinearLayout minuteBackLayout;

  @Nullable
  public final RelativeLayout minuteFlipLayout;

  @Nullable
  public final LinearLayout minuteFlipLayoutLand;

  @NonNull
  public final ConstraintLayout minuteLayout;

  @NonNull
  public final ImageView pref2;

  @NonNull
  public final ImageView redDotShowoff;

  @NonNull
  public final RelativeLayout rlWeatherIconDotIcon;

  @NonNull
  public final ImageView statusWeatherIcon;

  @NonNull
  public final ImageView statusWeatherIconShowoff;

  @NonNull
  public final LinearLayout tapOnboarding;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempShowoff;

  @NonNull
  public final TextView timeDot;

  @NonNull
  public final TextView timeDotView;

  /**
   * bind assigns the found view to a FlipClock local, so the view carrying this ID must be that
   * class or the assignment fails with ClassCastException.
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
  public final TextView timeHView;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeMView;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView timeSView;

  @Nullable
  public final RelativeLayout topRel;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmImage,
      @NonNull LinearLayout alarmLayout, @NonNull TextView alarmSetShow,
      @NonNull RelativeLayout allScreen, @NonNull TextView amHView, @NonNull TextView ampmView,
      @Nullable TextView backgroundAMPM, @NonNull TextView backgroundDot,
      @NonNull TextView backgroundH, @NonNull TextView backgroundM, @NonNull TextView backgroundS,
      @NonNull ImageView battery, @NonNull LinearLayout batteryLayout,
      @NonNull TextView batteryPercentage, @NonNull RelativeLayout bigContainer,
      @NonNull TextView date, @Nullable LinearLayout dateDayLayout, @NonNull TextView day,
      @Nullable LinearLayout dayNdate, @NonNull ImageView galleryBackground,
      @Nullable Guideline guideline2, @NonNull ConstraintLayout horizontalLay,
      @NonNull LinearLayout hourBackLayout, @Nullable LinearLayout hourFlipLayout,
      @NonNull ConstraintLayout hourLayout, @Nullable LinearLayout layoutDayAmPm,
      @NonNull LinearLayout layoutWeather, @NonNull LinearLayout layoutWeatherShowoff,
      @NonNull RelativeLayout mainRel, @NonNull LinearLayout minuteBackLayout,
      @Nullable RelativeLayout minuteFlipLayout, @Nullable LinearLayout minuteFlipLayoutLand,
      @NonNull ConstraintLayout minuteLayout, @NonNull ImageView pref2,
      @NonNull ImageView redDotShowoff, @NonNull RelativeLayout rlWeatherIconDotIcon,
      @NonNull ImageView statusWeatherIcon, @NonNull ImageView statusWeatherIconShowoff,
      @NonNull LinearLayout tapOnboarding, @NonNull TextView temp, @NonNull TextView tempShowoff,
      @NonNull TextView timeDot, @NonNull TextView timeDotView, @NonNull FlipClock timeFlipH,
      @NonNull FlipClock timeFlipM, @NonNull FlipClock timeFlipS, @NonNull TextView timeH,
      @NonNull TextView timeHView, @NonNull TextView timeM, @NonNull TextView timeMView,
      @NonNull TextView timeS, @NonNull TextView timeSView, @Nullable RelativeLayout topRel) {
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.alarmLayout = alarmLayout;
    this.alarmSetShow = alarmSetShow;
    this.allScreen = allScreen;
    this.amHView = amHView;
    this.ampmView = ampmView;
    // One of the assignments that may store null, since bind passes the optional lookups through
    // unchecked.
    this.backgroundAMPM = backgroundAMPM;
    this.backgroundDot = backgroundDot;
    this.backgroundH = backgroundH;
    this.backgroundM = backgroundM;
    this.backgroundS = backgroundS;
    this.battery = battery;
    this.batteryLayout = batteryLayout;
    this.batteryPercentage = batteryPercentage;
    this.bigContainer = bigContainer;
    this.date = date;
    this.dateDayLayout = dateDayLayout;
    this.day = day;
    this.dayNdate = dayNdate;
    this.galleryBackground = galleryBackground;
    this.guideline2 = guideline2;
    this.horizontalLay = horizontalLay;
    this.hourBackLayout = hourBackLayout;
    this.hourFlipLayout = hourFlipLayout;
    this.hourLayout = hourLayout;
    this.layoutDayAmPm = layoutDayAmPm;
    this.layoutWeather = layoutWeather;
    this.layoutWeatherShowoff = layoutWeatherShowoff;
    this.mainRel = mainRel;
    this.minuteBackLayout = minuteBackLayout;
    this.minuteFlipLayout = minuteFlipLayout;
    this.minuteFlipLayoutLand = minuteFlipLayoutLand;
    this.minuteLayout = minuteLayout;
    this.pref2 = pref2;
    this.redDotShowoff = redDotShowoff;
    this.rlWeatherIconDotIcon = rlWeatherIconDotIcon;
    this.statusWeatherIcon = statusWeatherIcon;
    this.statusWeatherIconShowoff = statusWeatherIconShowoff;
    this.tapOnboarding = tapOnboarding;
    this.temp = temp;
    this.tempShowoff = tempShowoff;
    this.timeDot = timeDot;
    this.timeDotView = timeDotView;
    this.timeFlipH = timeFlipH;
    this.timeFlipM = timeFlipM;
    this.timeFlipS = timeFlipS;
    this.timeH = timeH;
    this.timeHView = timeHView;
    this.timeM = timeM;
    this.timeMView = timeMView;
    this.timeS = timeS;
    this.timeSView = timeSView;
    this.topRel = topRel;
  }

  /**
   * Gives the top of the bound hierarchy, the view a caller hands to the screen or a parent, as
   * the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached and the
   * layout parameters declared on its XML root are not resolved against any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing false makes the inflater return the layout's own
    // root rather than the parent, which bind needs as its search root, while a non-null parent
    // still lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true the caller must supply a parent, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, but the lookups only search beneath root, so the result is the
    // same whether or not it was added to a parent.
    return bind(root);
  }

  /**
   * Each required lookup first stores its ID in id and then breaks out of the labeled block on
   * null. For example, if R.id.battery is absent, findChildViewById returns null, the break skips
   * the return, and id still holds R.id.battery when the exception message is built. Lookups run
   * in the order written, so only the first missing required view is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Views only present in some layout variants are looked up without a null check.
    int id;
    // A break from this labeled block continues at the statement after it; the return inside is
    // reached only when every required lookup found its view.
    missingId: {
      id = R.id.alarmImage;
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

      id = R.id.amHView;
      TextView amHView = ViewBindings.findChildViewById(rootView, id);
      if (amHView == null) {
        break missingId;
      }

      id = R.id.ampmView;
      TextView ampmView = ViewBindings.findChildViewById(rootView, id);
      if (ampmView == null) {
        break missingId;
      }

      // The ID is passed inline and id is left unchanged, so a null here is neither checked nor
      // reported; a later failure still names the required ID that was set last.
      TextView backgroundAMPM = ViewBindings.findChildViewById(rootView, R.id.backgroundAMPM);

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

      // Resource IDs written with underscores, such as battery_layout, map to camelCase field
      // names, so searching the code for the ID text will not find the field.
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

      LinearLayout dateDayLayout = ViewBindings.findChildViewById(rootView, R.id.dateDayLayout);

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      LinearLayout dayNdate = ViewBindings.findChildViewById(rootView, R.id.dayNdate);

      id = R.id.galleryBackground;
      ImageView galleryBackground = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackground == null) {
        break missingId;
      }

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      id = R.id.horizontal_lay;
      ConstraintLayout horizontalLay = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLay == null) {
        break missingId;
      }

      id = R.id.hourBackLayout;
      LinearLayout hourBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourBackLayout == null) {
        break missingId;
      }

      LinearLayout hourFlipLayout = ViewBindings.findChildViewById(rootView, R.id.hourFlipLayout);

      id = R.id.hourLayout;
      ConstraintLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      LinearLayout layoutDayAmPm = ViewBindings.findChildViewById(rootView, R.id.layoutDayAmPm);

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.layout_weather_showoff;
      LinearLayout layoutWeatherShowoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherShowoff == null) {
        break missingId;
      }

      // The cast sits inside the block, after the lookups above, so a root that is not a
      // RelativeLayout throws ClassCastException only if none of those required views was missing
      // first.
      RelativeLayout mainRel = (RelativeLayout) rootView;

      id = R.id.minuteBackLayout;
      LinearLayout minuteBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteBackLayout == null) {
        break missingId;
      }

      // The two optional minute containers have different view types, RelativeLayout here and
      // LinearLayout for the landscape one, so code that resizes or repositions them must use the
      // matching field.
      RelativeLayout minuteFlipLayout = ViewBindings.findChildViewById(rootView, R.id.minuteFlipLayout);

      LinearLayout minuteFlipLayoutLand = ViewBindings.findChildViewById(rootView, R.id.minuteFlipLayoutLand);

      id = R.id.minuteLayout;
      ConstraintLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.pref2;
      ImageView pref2 = ViewBindings.findChildViewById(rootView, id);
      if (pref2 == null) {
        break missingId;
      }

      id = R.id.red_dot_showoff;
      ImageView redDotShowoff = ViewBindings.findChildViewById(rootView, id);
      if (redDotShowoff == null) {
        break missingId;
      }

      id = R.id.rl_WeatherIcon_DotIcon;
      RelativeLayout rlWeatherIconDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherIconDotIcon == null) {
        break missingId;
      }

      id = R.id.statusWeatherIcon;
      ImageView statusWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherIcon == null) {
        break missingId;
      }

      id = R.id.statusWeatherIcon_showoff;
      ImageView statusWeatherIconShowoff = ViewBindings.findChildViewById(rootView, id);
      if (statusWeatherIconShowoff == null) {
        break missingId;
      }

      id = R.id.tap_onboarding;
      LinearLayout tapOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tapOnboarding == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp_showoff;
      TextView tempShowoff = ViewBindings.findChildViewById(rootView, id);
      if (tempShowoff == null) {
        break missingId;
      }

      id = R.id.timeDot;
      TextView timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      id = R.id.timeDotView;
      TextView timeDotView = ViewBindings.findChildViewById(rootView, id);
      if (timeDotView == null) {
        break missingId;
      }

      // The same type constraint applies to all three FlipClock lookups: a view of another class
      // under these IDs fails at assignment, not at the null check.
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

      id = R.id.timeHView;
      TextView timeHView = ViewBindings.findChildViewById(rootView, id);
      if (timeHView == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeMView;
      TextView timeMView = ViewBindings.findChildViewById(rootView, id);
      if (timeMView == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.timeSView;
      TextView timeSView = ViewBindings.findChildViewById(rootView, id);
      if (timeSView == null) {
        break missingId;
      }

      // The final optional lookup; reaching it means every required view was found.
      RelativeLayout topRel = ViewBindings.findChildViewById(rootView, R.id.topRel);

      // The root is cast again here and the same object is also passed as mainRel, so getRoot()
      // and mainRel always return one instance.
      return new ActivityMainBinding((RelativeLayout) rootView, alarmImage, alarmLayout,
          alarmSetShow, allScreen, amHView, ampmView, backgroundAMPM, backgroundDot, backgroundH,
          backgroundM, backgroundS, battery, batteryLayout, batteryPercentage, bigContainer, date,
          dateDayLayout, day, dayNdate, galleryBackground, guideline2, horizontalLay, hourBackLayout,
          hourFlipLayout, hourLayout, layoutDayAmPm, layoutWeather, layoutWeatherShowoff, mainRel,
          minuteBackLayout, minuteFlipLayout, minuteFlipLayoutLand, minuteLayout, pref2,
          redDotShowoff, rlWeatherIconDotIcon, statusWeatherIcon, statusWeatherIconShowoff,
          tapOnboarding, temp, tempShowoff, timeDot, timeDotView, timeFlipH, timeFlipM, timeFlipS,
          timeH, timeHView, timeM, timeMView, timeS, timeSView, topRel);
    }
    // Reached only through a break, so id holds the first missing required ID; getResourceName
    // turns it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null @NonNull field; any
    // missing required view aborts binding entirely.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
