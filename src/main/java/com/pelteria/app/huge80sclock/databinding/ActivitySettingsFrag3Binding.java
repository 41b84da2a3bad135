/*
 * Binds the views of the activity_settings_frag_3 layout to typed, non-null fields, so callers
 * reach the night-control rows, switches and text entries without repeated lookups. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or they call bind
 * directly on a root they already hold. bind looks up each required child by id and throws on the
 * first one that is absent. Only after every lookup succeeds does it call the private constructor,
 * so each public field of a returned instance is set. The root is a ScrollView that is also
 * exposed as scrollSettings.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ActivitySettingsFrag3Binding implements ViewBinding {
  /**
   * Refers to the same object as scrollSettings. It is kept private so that getRoot can return it
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout NightControlLayout;

  @NonNull
  public final TextView NightControlSummary;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final SwitchCompat batterySwitch;

  @NonNull
  public final SwitchCompat burnSwitch;

  @NonNull
  public final TextView buyAllFeature;

  @NonNull
  public final View dividerAllFeature;

  @NonNull
  public final View dividerInfoFeature1;

  @NonNull
  public final TextView editScheduleNightMode;

  @NonNull
  public final TextView floating;

  @NonNull
  public final TextView infoExtraFeatures;

  @NonNull
  public final TextView nightControl;

  @NonNull
  public final TextView preview;

  @NonNull
  public final SwitchCompat scheduleNightModeSwitch;

  /**
   * This view is not looked up by id: bind takes it from the root itself, so it always matches
   * what getRoot returns.
   */
  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView wallpaper;

  @NonNull
  public final TextView weatherSettings;

  @NonNull
  public final SwitchCompat weatherSwitch;

  @NonNull
  public final TextView widget;

  /**
   * Private, so instances come only from bind, after each view has been found non-null. The
   * arguments are stored as given, with no further checks.
   */
  private ActivitySettingsFrag3Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout NightControlLayout, @NonNull TextView NightControlSummary,
      @NonNull FrameLayout adView, @NonNull SwitchCompat batterySwitch,
      @NonNull SwitchCompat burnSwitch, @NonNull TextView buyAllFeature,
      @NonNull View dividerAllFeature, @NonNull View dividerInfoFeature1,
      @NonNull TextView editScheduleNightMode, @NonNull TextView floating,
      @NonNull TextView infoExtraFeatures, @NonNull TextView nightControl,
      @NonNull TextView preview, @NonNull SwitchCompat scheduleNightModeSwitch,
      @NonNull ScrollView scrollSettings, @NonNull TextView sizeTextView,
      @NonNull TextView wallpaper, @NonNull TextView weatherSettings,
      @NonNull SwitchCompat weatherSwitch, @NonNull TextView widget) {
    this.rootView = rootView;
    this.NightControlLayout = NightControlLayout;
    this.NightControlSummary = NightControlSummary;
    this.adView = adView;
    this.batterySwitch = batterySwitch;
    this.burnSwitch = burnSwitch;
    this.buyAllFeature = buyAllFeature;
    this.dividerAllFeature = dividerAllFeature;
    this.dividerInfoFeature1 = dividerInfoFeature1;
    this.editScheduleNightMode = editScheduleNightMode;
    this.floating = floating;
    this.infoExtraFeatures = infoExtraFeatures;
    this.nightControl = nightControl;
    this.preview = preview;
    this.scheduleNightModeSwitch = scheduleNightModeSwitch;
    this.scrollSettings = scrollSettings;
    this.sizeTextView = sizeTextView;
    this.wallpaper = wallpaper;
    this.weatherSettings = weatherSettings;
    this.weatherSwitch = weatherSwitch;
    this.widget = widget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsFrag3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and stays
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsFrag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, but nothing is attached
    // here. With attach set to true, inflate would return the parent instead of the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_settings_frag_3, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflated tree is checked through bind, so a layout that lacks a required id fails here
    // rather than on later use.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsFrag3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id always holds the id of the lookup in progress, and a failed check breaks out with it
    // still set, which skips the constructor. Lookups run in field order, so if both
    // NightControlLayout and NightControlSummary are missing, only NightControlLayout is reported.
    missingId: {
      id = R.id.NightControlLayout;
      LinearLayout NightControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (NightControlLayout == null) {
        break missingId;
      }

      id = R.id.NightControlSummary;
      TextView NightControlSummary = ViewBindings.findChildViewById(rootView, id);
      if (NightControlSummary == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.batterySwitch;
      SwitchCompat batterySwitch = ViewBindings.findChildViewById(rootView, id);
      if (batterySwitch == null) {
        break missingId;
      }

      id = R.id.burnSwitch;
      SwitchCompat burnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (burnSwitch == null) {
        break missingId;
      }

      id = R.id.buyAllFeature;
      TextView buyAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (buyAllFeature == null) {
        break missingId;
      }

      id = R.id.dividerAllFeature;
      View dividerAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (dividerAllFeature == null) {
        break missingId;
      }

      id = R.id.dividerInfoFeature1;
      View dividerInfoFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfoFeature1 == null) {
        break missingId;
      }

      id = R.id.editScheduleNightMode;
      TextView editScheduleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleNightMode == null) {
        break missingId;
      }

      id = R.id.floating;
      TextView floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.infoExtraFeatures;
      TextView infoExtraFeatures = ViewBindings.findChildViewById(rootView, id);
      if (infoExtraFeatures == null) {
        break missingId;
      }

      id = R.id.night_control;
      TextView nightControl = ViewBindings.findChildViewById(rootView, id);
      if (nightControl == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scheduleNightModeSwitch;
      SwitchCompat scheduleNightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNightModeSwitch == null) {
        break missingId;
      }

      // The root is itself the scrollSettings view, so no lookup or null check is needed. The cast
      // throws ClassCastException if the layout's root is not a ScrollView.
      ScrollView scrollSettings = (ScrollView) rootView;

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      TextView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      id = R.id.weatherSettings;
      TextView weatherSettings = ViewBindings.findChildViewById(rootView, id);
      if (weatherSettings == null) {
        break missingId;
      }

      id = R.id.weatherSwitch;
      SwitchCompat weatherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weatherSwitch == null) {
        break missingId;
      }

      id = R.id.widget;
      TextView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have found their views. The same root object is
      // passed both as rootView and as scrollSettings.
      return new ActivitySettingsFrag3Binding((ScrollView) rootView, NightControlLayout,
          NightControlSummary, adView, batterySwitch, burnSwitch, buyAllFeature, dividerAllFeature,
          dividerInfoFeature1, editScheduleNightMode, floating, infoExtraFeatures, nightControl,
          preview, scheduleNightModeSwitch, scrollSettings, sizeTextView, wallpaper,
          weatherSettings, weatherSwitch, widget);
    }
    // Converts the numeric id into its resource name, in the form package:type/entry. For example,
    // a missing widget view yields a message ending in id/widget, which points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
