/*
 * Wraps the settings layout's view tree in one object whose public final fields point straight at
 * its checkboxes, summary texts, row layouts, scroll view and ad view. Either inflate overload
 * builds the tree and hands it to bind, which looks up every required id beneath the root and
 * passes the results to the private constructor. Callers may also call bind directly on a tree
 * that is already inflated. A lookup that comes back null stops the whole bind and raises a
 * NullPointerException naming the missing id, so a returned instance never holds a null field.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.gms.ads.AdView;

/**
 * Instances do not change after bind returns, and each field refers to a view inside the tree
 * whose root is rootView.
 */
public final class ActivitySettingsWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the view it is given to
   * RelativeLayout, so this is always that exact view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout alarmShownLayout;

  @NonNull
  public final TextView alarmShownSummary;

  @NonNull
  public final ScrollView allSettings;

  @NonNull
  public final LinearLayout batteryOptLayout;

  @NonNull
  public final LinearLayout coloreBackLayout;

  @NonNull
  public final TextView coloreBackSummary;

  @NonNull
  public final LinearLayout coloreLayout;

  @NonNull
  public final TextView coloreSummary;

  @NonNull
  public final AppCompatCheckBox dateCheck;

  @NonNull
  public final LinearLayout dateStyleLayout;

  @NonNull
  public final TextView dateStyleSummary;

  @NonNull
  public final AppCompatCheckBox dayCheck;

  @NonNull
  public final AppCompatCheckBox extendedDayCheck;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final TextView fontSummary;

  @NonNull
  public final TextView generalSettings;

  @NonNull
  public final TextView hideWidget;

  @NonNull
  public final AppCompatCheckBox secondsCheck;

  @NonNull
  public final AppCompatCheckBox separatorCheck;

  @NonNull
  public final AppCompatCheckBox showAMPMCheck;

  @NonNull
  public final AppCompatCheckBox showAlarmNotificationCheck;

  @NonNull
  public final AppCompatCheckBox showWeatherNotificationCheck;

  @NonNull
  public final AppCompatCheckBox squareCheck;

  @NonNull
  public final LinearLayout svegliaLayout;

  @NonNull
  public final TextView svegliaSummary;

  /**
   * Only reachable through bind, which has already checked every argument for null, so the
   * constructor just stores them.
   */
  private ActivitySettingsWidgetBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout alarmShownLayout, @NonNull TextView alarmShownSummary,
      @NonNull ScrollView allSettings, @NonNull LinearLayout batteryOptLayout,
      @NonNull LinearLayout coloreBackLayout, @NonNull TextView coloreBackSummary,
      @NonNull LinearLayout coloreLayout, @NonNull TextView coloreSummary,
      @NonNull AppCompatCheckBox dateCheck, @NonNull LinearLayout dateStyleLayout,
      @NonNull TextView dateStyleSummary, @NonNull AppCompatCheckBox dayCheck,
      @NonNull AppCompatCheckBox extendedDayCheck, @NonNull LinearLayout fontLayout,
      @NonNull TextView fontSummary, @NonNull TextView generalSettings,
      @NonNull TextView hideWidget, @NonNull AppCompatCheckBox secondsCheck,
      @NonNull AppCompatCheckBox separatorCheck, @NonNull AppCompatCheckBox showAMPMCheck,
      @NonNull AppCompatCheckBox showAlarmNotificationCheck,
      @NonNull AppCompatCheckBox showWeatherNotificationCheck,
      @NonNull AppCompatCheckBox squareCheck, @NonNull LinearLayout svegliaLayout,
      @NonNull TextView svegliaSummary) {
    this.rootView = rootView;
    this.adView = adView;
    this.alarmShownLayout = alarmShownLayout;
    this.alarmShownSummary = alarmShownSummary;
    this.allSettings = allSettings;
    this.batteryOptLayout = batteryOptLayout;
    this.coloreBackLayout = coloreBackLayout;
    this.coloreBackSummary = coloreBackSummary;
    this.coloreLayout = coloreLayout;
    this.coloreSummary = coloreSummary;
    this.dateCheck = dateCheck;
    this.dateStyleLayout = dateStyleLayout;
    this.dateStyleSummary = dateStyleSummary;
    this.dayCheck = dayCheck;
    this.extendedDayCheck = extendedDayCheck;
    this.fontLayout = fontLayout;
    this.fontSummary = fontSummary;
    this.generalSettings = generalSettings;
    this.hideWidget = hideWidget;
    this.secondsCheck = secondsCheck;
    this.separatorCheck = separatorCheck;
    this.showAMPMCheck = showAMPMCheck;
    this.showAlarmNotificationCheck = showAlarmNotificationCheck;
    this.showWeatherNotificationCheck = showWeatherNotificationCheck;
    this.squareCheck = squareCheck;
    this.svegliaLayout = svegliaLayout;
    this.svegliaSummary = svegliaSummary;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below: with true the inflater would return the
    // parent instead of the layout root, and bind would then search the wrong tree and fail the
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_settings_widget, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // caller asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root whose descendants carry all 26 ids checked below; views are
   * found by id alone, so their position in the tree does not matter, but a found view of a
   * different class than its field fails with ClassCastException at the assignment.
   */
  @NonNull
  public static ActivitySettingsWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // error message can name it.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // only a full run of successful lookups reaches the constructor.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first one is reported;
      // with adView and svegliaSummary both gone, the message names adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.alarmShownLayout;
      LinearLayout alarmShownLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmShownLayout == null) {
        break missingId;
      }

      id = R.id.alarmShownSummary;
      TextView alarmShownSummary = ViewBindings.findChildViewById(rootView, id);
      if (alarmShownSummary == null) {
        break missingId;
      }

      id = R.id.allSettings;
      ScrollView allSettings = ViewBindings.findChildViewById(rootView, id);
      if (allSettings == null) {
        break missingId;
      }

      id = R.id.batteryOptLayout;
      LinearLayout batteryOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptLayout == null) {
        break missingId;
      }

      id = R.id.coloreBackLayout;
      LinearLayout coloreBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (coloreBackLayout == null) {
        break missingId;
      }

      id = R.id.coloreBackSummary;
      TextView coloreBackSummary = ViewBindings.findChildViewById(rootView, id);
      if (coloreBackSummary == null) {
        break missingId;
      }

      id = R.id.coloreLayout;
      LinearLayout coloreLayout = ViewBindings.findChildViewById(rootView, id);
      if (coloreLayout == null) {
        break missingId;
      }

      id = R.id.coloreSummary;
      TextView coloreSummary = ViewBindings.findChildViewById(rootView, id);
      if (coloreSummary == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as date_check, still land in camelCase fields
      // such as dateCheck; the id referenced here must match the layout's id exactly or this line
      // no longer compiles.
      id = R.id.date_check;
      AppCompatCheckBox dateCheck = ViewBindings.findChildViewById(rootView, id);
      if (dateCheck == null) {
        break missingId;
      }

      id = R.id.dateStyleLayout;
      LinearLayout dateStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateStyleLayout == null) {
        break missingId;
      }

      id = R.id.dateStyleSummary;
      TextView dateStyleSummary = ViewBindings.findChildViewById(rootView, id);
      if (dateStyleSummary == null) {
        break missingId;
      }

      id = R.id.day_check;
      AppCompatCheckBox dayCheck = ViewBindings.findChildViewById(rootView, id);
      if (dayCheck == null) {
        break missingId;
      }

      id = R.id.extendedDay_check;
      AppCompatCheckBox extendedDayCheck = ViewBindings.findChildViewById(rootView, id);
      if (extendedDayCheck == null) {
        break missingId;
      }

      id = R.id.fontLayout;
      LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = R.id.fontSummary;
      TextView fontSummary = ViewBindings.findChildViewById(rootView, id);
      if (fontSummary == null) {
        break missingId;
      }

      id = R.id.generalSettings;
      TextView generalSettings = ViewBindings.findChildViewById(rootView, id);
      if (generalSettings == null) {
        break missingId;
      }

      id = R.id.hideWidget;
      TextView hideWidget = ViewBindings.findChildViewById(rootView, id);
      if (hideWidget == null) {
        break missingId;
      }

      id = R.id.seconds_check;
      AppCompatCheckBox secondsCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondsCheck == null) {
        break missingId;
      }

      id = R.id.separator_check;
      AppCompatCheckBox separatorCheck = ViewBindings.findChildViewById(rootView, id);
      if (separatorCheck == null) {
        break missingId;
      }

      id = R.id.showAMPM_check;
      AppCompatCheckBox showAMPMCheck = ViewBindings.findChildViewById(rootView, id);
      if (showAMPMCheck == null) {
        break missingId;
      }

      id = R.id.showAlarmNotification_check;
      AppCompatCheckBox showAlarmNotificationCheck = ViewBindings.findChildViewById(rootView, id);
      if (showAlarmNotificationCheck == null) {
        break missingId;
      }

      id = R.id.showWeatherNotification_check;
      AppCompatCheckBox showWeatherNotificationCheck = ViewBindings.findChildViewById(rootView, id);
      if (showWeatherNotificationCheck == null) {
        break missingId;
      }

      id = R.id.square_check;
      AppCompatCheckBox squareCheck = ViewBindings.findChildViewById(rootView, id);
      if (squareCheck == null) {
        break missingId;
      }

      id = R.id.svegliaLayout;
      LinearLayout svegliaLayout = ViewBindings.findChildViewById(rootView, id);
      if (svegliaLayout == null) {
        break missingId;
      }

      id = R.id.svegliaSummary;
      TextView svegliaSummary = ViewBindings.findChildViewById(rootView, id);
      if (svegliaSummary == null) {
        break missingId;
      }

      // All 26 views were found, so every field is non-null; the cast throws ClassCastException if
      // the root of the passed tree is not a RelativeLayout.
      return new ActivitySettingsWidgetBinding((RelativeLayout) rootView, adView,
          alarmShownLayout, alarmShownSummary, allSettings, batteryOptLayout, coloreBackLayout,
          coloreBackSummary, coloreLayout, coloreSummary, dateCheck, dateStyleLayout,
          dateStyleSummary, dayCheck, extendedDayCheck, fontLayout, fontSummary, generalSettings,
          hideWidget, secondsCheck, separatorCheck, showAMPMCheck, showAlarmNotificationCheck,
          showWeatherNotificationCheck, squareCheck, svegliaLayout, svegliaSummary);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing
    // svegliaSummary yields a name ending in id/svegliaSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
