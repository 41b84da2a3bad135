/*
 * Binds the views of the activity_main_new_user_exp layout to typed final fields, so callers reach
 * them without repeated id lookups. An instance comes from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks up each id under the root and stops with a NullPointerException
 * that names the first required id it cannot find. Otherwise it hands every view it found to the
 * private constructor, which only stores them. Fields marked @Nullable may hold null and must be
 * checked before use; the others are non-null whenever an instance exists.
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
 * Holds one reference per view id in the layout. Each field is final and set once in the
 * constructor, so a binding always reflects the hierarchy it was built from. To refresh the fields
 * after the views are replaced, call bind again on the new root.
 */
public final class ActivityMainNewUserExpBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind reaches this value through a cast of the view it
   * was given, so it is the same object as mainRel.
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

  @NonNull
  public final ImageView imgCrown;

  @Nullable
  public final LinearLayout layoutDayAmPm;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout layoutWeatherShowoff;

  /**
   * Set from the same cast root that rootView gets, so it refers to the root view and not to a
   * separate child.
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

  @Nullable
  public final TextView setview;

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
   * The three FlipClock fields are required views. bind checks each one, so a layout without any
   * of these ids makes bind throw.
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

  /**
   * Optional, like the other nullable fields. Its absence leaves this field null and does not make
   * bind fail.
   */
  @Nullable
  public final RelativeLayout topRel;

  @NonNull
  public final TextView txtExplore;

  private ActivityMainNewUserExpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alarmImage, @NonNull LinearLayout alarmLayout,
      @NonNull TextView alarmSetShow, @NonNull RelativeLayout allScreen,
      @NonNull TextView amHView, @NonNull TextView ampmView, @Nullable TextView backgroundAMPM,
      @NonNull TextView backgroundDot, @NonNull TextView backgroundH, @NonNull TextView backgroundM,
      @NonNull TextView backgroundS, @NonNull ImageView battery, @NonNull LinearLayout batteryLayout,
      @NonNull TextView batteryPercentage, @NonNull RelativeLayout bigContainer,
      @NonNull TextView date, @Nullable LinearLayout dateDayLayout, @NonNull TextView day,
      @Nullable LinearLayout dayNdate, @NonNull ImageView galleryBackground,
      @Nullable Guideline guideline2, @NonNull ConstraintLayout horizontalLay,
      @NonNull LinearLayout hourBackLayout, @Nullable LinearLayout hourFlipLayout,
      @NonNull ConstraintLayout hourLayout, @NonNull ImageView imgCrown,
      @Nullable LinearLayout layoutDayAmPm, @NonNull LinearLayout layoutWeather,
      @NonNull LinearLayout layoutWeatherShowoff, @NonNull RelativeLayout mainRel,
      @NonNull LinearLayout minuteBackLayout, @Nullable RelativeLayout minuteFlipLayout,
      @Nullable LinearLayout minuteFlipLayoutLand, @NonNull ConstraintLayout minuteLayout,
      @NonNull ImageView pref2, @NonNull ImageView redDotShowoff,
      @NonNull RelativeLayout rlWeatherIconDotIcon, @Nullable TextView setview,
      @NonNull ImageView statusWeatherIcon, @NonNull ImageView statusWeatherIconShowoff,
      @NonNull LinearLayout tapOnboarding, @NonNull TextView temp, @NonNull TextView tempShowoff,
      @NonNull TextView timeDot, @NonNull TextView timeDotView, @NonNull FlipClock timeFlipH,
      @NonNull FlipClock timeFlipM, @NonNull FlipClock timeFlipS, @NonNull TextView timeH,
      @NonNull TextView timeHView, @NonNull TextView timeM, @NonNull TextView timeMView,
      @NonNull TextView timeS, @NonNull TextView timeSView, @Nullable RelativeLayout topRel,
      @NonNull TextView txtExplore) {
    // Plain assignments with no copying or checks. The views stay owned by the hierarchy, and this
    // object only refers to them.
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.alarmLayout = alarmLayout;
    this.alarmSetShow = alarmSetShow;
    this.allScreen = allScreen;
    this.amHView = amHView;
    this.ampmView = ampmView;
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
    this.imgCrown = imgCrown;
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
    this.setview = setview;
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
    this.txtExplore = txtExplore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root with no lookup. Once inflate has run with attachToParent true, this
    // is the same view that was added to the parent.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root is then inflated without layout
   * parameters from a parent, and the caller is left to attach it, for example by passing it to
   * setContentView.
   */
  @NonNull
  public static ActivityMainNewUserExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because the method adds the root to it directly.
   */
  @NonNull
  public static ActivityMainNewUserExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is false here. LayoutInflater uses a
    // non-null parent to build layout parameters for the root, so the root is sized for that
    // parent without being attached during inflation.
    View root = inflater.inflate(R.layout.activity_main_new_user_exp, parent, false);
    // The root is attached by hand after inflation, so the view bind receives is always the
    // inflated root itself. Inflating with attachToParent true would instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path finishes in bind. A layout that lacks a required id therefore throws
    // here, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only on one produced by inflate.
   * Each lookup searches beneath rootView, and the root must be a RelativeLayout because of the
   * later cast.
   */
  @NonNull
  public static ActivityMainNewUserExpBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set; optional views may be null.
    int id;
    // The labelled block turns every failed required check into a jump to the throw below. The
    // success path returns from inside the block, so the code after it runs only when a required
    // view is missing.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed. For
      // example, if timeM is absent, id equals R.id.timeM when control reaches the error message.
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

      // No null check follows this lookup. A missing backgroundAMPM leaves the field null and does
      // not stop binding.
      id = R.id.backgroundAMPM;
      TextView backgroundAMPM = ViewBindings.findChildViewById(rootView, id);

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

      // Optional lookups still overwrite id, but they never break. So id only reports a missing
      // view when a required check fails right after its own assignment.
      id = R.id.dateDayLayout;
      LinearLayout dateDayLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayNdate;
      LinearLayout dayNdate = ViewBindings.findChildViewById(rootView, id);

      id = R.id.galleryBackground;
      ImageView galleryBackground = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackground == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.hourFlipLayout;
      LinearLayout hourFlipLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.hourLayout;
      ConstraintLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.imgCrown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.layoutDayAmPm;
      LinearLayout layoutDayAmPm = ViewBindings.findChildViewById(rootView, id);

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

      // Throws ClassCastException if the root is not a RelativeLayout. It comes after the checks
      // above, so a missing required id among them is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.minuteBackLayout;
      LinearLayout minuteBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteBackLayout == null) {
        break missingId;
      }

      // The two minute flip containers have different view types, RelativeLayout and LinearLayout.
      // Both are optional, so either, both or neither may be null.
      id = R.id.minuteFlipLayout;
      RelativeLayout minuteFlipLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.minuteFlipLayoutLand;
      LinearLayout minuteFlipLayoutLand = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.setview;
      TextView setview = ViewBindings.findChildViewById(rootView, id);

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

      // The FlipClock lookups rely on the found view being of that class. A view with this id but
      // a different type would fail with a ClassCastException at the assignment, not with the
      // missing-view exception.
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

      // The last optional lookup, topRel. Only txtExplore is still checked before the binding is
      // built.
      id = R.id.topRel;
      RelativeLayout topRel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtExplore;
      TextView txtExplore = ViewBindings.findChildViewById(rootView, id);
      if (txtExplore == null) {
        break missingId;
      }

      // Reached only when every required check passed. root is passed both as the first argument
      // and as mainRel, so both fields hold the same view.
      return new ActivityMainNewUserExpBinding((RelativeLayout) rootView, alarmImage, alarmLayout,
          alarmSetShow, allScreen, amHView, ampmView, backgroundAMPM, backgroundDot, backgroundH,
          backgroundM, backgroundS, battery, batteryLayout, batteryPercentage, bigContainer, date,
          dateDayLayout, day, dayNdate, galleryBackground, guideline2, horizontalLay,
          hourBackLayout, hourFlipLayout, hourLayout, imgCrown, layoutDayAmPm, layoutWeather,
          layoutWeatherShowoff, root, minuteBackLayout, minuteFlipLayout, minuteFlipLayoutLand,
          minuteLayout, pref2, redDotShowoff, rlWeatherIconDotIcon, setview, statusWeatherIcon,
          statusWeatherIconShowoff, tapOnboarding, temp, tempShowoff, timeDot, timeDotView,
          timeFlipH, timeFlipM, timeFlipS, timeH, timeHView, timeM, timeMView, timeS, timeSView,
          topRel, txtExplore);
    }
    // getResourceName returns the full resource name as package:type/entry. A missing txtExplore,
    // for instance, produces a message ending in id/txtExplore, which identifies the view better
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure this method signals itself is this NullPointerException. A wrong view type
    // instead fails earlier, as a ClassCastException from a lookup or from the root cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
