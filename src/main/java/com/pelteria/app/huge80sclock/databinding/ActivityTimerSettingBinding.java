/*
 * Gives typed access to the views of the activity_timer_setting layout. There are 19 final fields,
 * among them two CheckBoxes, two SeekBars with matching percentage TextViews, a save TextView
 * inside a CardView, and a native ad TemplateView. The static factories all pass
 * R.layout.activity_timer_setting to ViewDataBinding's inflateInternal or bind, using the default
 * DataBindingComponent when the caller supplies none. A subclass finds the views in the inflated
 * tree and hands them to the protected constructor, which stores each one once. Code using the
 * screen reads and writes the widgets through these fields.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Abstract, so the only way to get an instance is through the static factories, which return the
 * concrete subclass that knows the layout's view slots.
 */
public abstract class ActivityTimerSettingBinding extends ViewDataBinding {
  /**
   * The capitalised name matches the view id SettingSave used in the layout, so it is kept as it
   * stands.
   */
  @NonNull
  public final TextView SettingSave;

  @NonNull
  public final CardView SettingSaveCard;

  /**
   * A TemplateView from the Google native ads templates library; this class only holds the
   * reference and does not load or set an ad.
   */
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout backgroundSound;

  @NonNull
  public final CheckBox checkboxBgAnimation;

  @NonNull
  public final CheckBox checkboxFinishVibration;

  @NonNull
  public final LinearLayout finishSound;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RelativeLayout llTlbar;

  /**
   * Both SeekBars come straight from the layout, so range and starting progress are whatever the
   * XML declares until code changes them.
   */
  @NonNull
  public final SeekBar seekbarBgMusic;

  @NonNull
  public final SeekBar seekbarFinishMusic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBgAnimation;

  @NonNull
  public final TextView txtBgMusic;

  /**
   * Each percentage TextView sits beside the SeekBar of the same name, but nothing here links
   * them; any text update has to be done by the code that owns the binding.
   */
  @NonNull
  public final TextView txtBgMusicPercentage;

  @NonNull
  public final TextView txtFinishMusic;

  @NonNull
  public final TextView txtFinishMusicPercentage;

  @NonNull
  public final TextView txtFinishVibration;

  /**
   * Parameters follow field-name order, with SettingSave and SettingSaveCard first because capital
   * letters sort before lowercase ones; _localFieldCount is passed on to the base class unchanged.
   */
  protected ActivityTimerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView SettingSave, CardView SettingSaveCard, TemplateView adView,
      LinearLayout backgroundSound, CheckBox checkboxBgAnimation, CheckBox checkboxFinishVibration,
      LinearLayout finishSound, ImageView icBack, LinearLayout llBottomView, RelativeLayout llTlbar,
      SeekBar seekbarBgMusic, SeekBar seekbarFinishMusic, TextView title, TextView txtBgAnimation,
      TextView txtBgMusic, TextView txtBgMusicPercentage, TextView txtFinishMusic,
      TextView txtFinishMusicPercentage, TextView txtFinishVibration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SettingSave = SettingSave;
    this.SettingSaveCard = SettingSaveCard;
    this.adView = adView;
    this.backgroundSound = backgroundSound;
    this.checkboxBgAnimation = checkboxBgAnimation;
    this.checkboxFinishVibration = checkboxFinishVibration;
    this.finishSound = finishSound;
    this.icBack = icBack;
    this.llBottomView = llBottomView;
    this.llTlbar = llTlbar;
    this.seekbarBgMusic = seekbarBgMusic;
    this.seekbarFinishMusic = seekbarFinishMusic;
    this.title = title;
    this.txtBgAnimation = txtBgAnimation;
    this.txtBgMusic = txtBgMusic;
    this.txtBgMusicPercentage = txtBgMusicPercentage;
    this.txtFinishMusic = txtFinishMusic;
    this.txtFinishMusicPercentage = txtFinishMusicPercentage;
    this.txtFinishVibration = txtFinishVibration;
  }

  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and leaves the tree
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when the app never registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params if it is given, and the new views join it only when attachToRoot
    // is true.
    return (ActivityTimerSettingBinding)ViewDataBinding.<ActivityTimerSettingBinding>inflateInternal(inflater, R.layout.activity_timer_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a standalone tree; binding.getRoot() is what the caller hands to setContentView or
    // adds to a parent.
    return ViewDataBinding.<ActivityTimerSettingBinding>inflateInternal(inflater, R.layout.activity_timer_setting, null, false, component);
  }

  public static ActivityTimerSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_timer_setting rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check that the view belongs to this layout before the
    // general result is cast down.
    return (ActivityTimerSettingBinding)bind(component, view, R.layout.activity_timer_setting);
  }
}
