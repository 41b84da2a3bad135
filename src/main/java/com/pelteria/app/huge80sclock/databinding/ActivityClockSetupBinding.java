/*
 * Holds typed references to the views of the clock setup layout and one bindable text value. It
 * also offers static factories that inflate that layout or attach to an existing view of it. Each
 * inflate and bind overload without a component argument calls its twin that takes one, passing
 * DataBindingUtil.getDefaultComponent(). How the value is stored and whether any view reacts is
 * left to the abstract setNumberOfDays. getNumberOfDays reads the shared mNumberOfDays field
 * directly.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class ActivityClockSetupBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView containerSv;

  @NonNull
  public final CardView cvClockSetupFooter;

  @NonNull
  public final CardView cvCreateYourClock;

  @NonNull
  public final CardView cvDefaultTheme;

  @NonNull
  public final CardView cvGetStarted;

  @NonNull
  public final TemplateView flAdContainer;

  @NonNull
  public final ImageView ivCreateYourClock;

  @NonNull
  public final ImageView ivDefaultTheme;

  @NonNull
  public final LinearLayoutCompat llAdContainerClockSetup;

  @NonNull
  public final RadioButton rbCreateYourClock;

  @NonNull
  public final RadioButton rbDefaultTheme;

  @NonNull
  public final TextView tvClockSetup;

  @NonNull
  public final TextView tvCreateYourClockSub;

  @NonNull
  public final TextView tvCreateYourClockText;

  @NonNull
  public final TextView tvDefaultThemeSub;

  @NonNull
  public final TextView tvDefaultThemeText;

  @NonNull
  public final TextView tvGetStarted;

  /**
   * Backing value for the numberOfDays variable. It stays null until something assigns it, such as
   * a subclass's setNumberOfDays, so getNumberOfDays returns null before that.
   */
  @Bindable
  protected String mNumberOfDays;

  /**
   * Stores each view the caller has already located, unchanged. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks.
   */
  protected ActivityClockSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView containerSv, CardView cvClockSetupFooter, CardView cvCreateYourClock,
      CardView cvDefaultTheme, CardView cvGetStarted, TemplateView flAdContainer,
      ImageView ivCreateYourClock, ImageView ivDefaultTheme,
      LinearLayoutCompat llAdContainerClockSetup, RadioButton rbCreateYourClock,
      RadioButton rbDefaultTheme, TextView tvClockSetup, TextView tvCreateYourClockSub,
      TextView tvCreateYourClockText, TextView tvDefaultThemeSub, TextView tvDefaultThemeText,
      TextView tvGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSv = containerSv;
    this.cvClockSetupFooter = cvClockSetupFooter;
    this.cvCreateYourClock = cvCreateYourClock;
    this.cvDefaultTheme = cvDefaultTheme;
    this.cvGetStarted = cvGetStarted;
    this.flAdContainer = flAdContainer;
    this.ivCreateYourClock = ivCreateYourClock;
    this.ivDefaultTheme = ivDefaultTheme;
    this.llAdContainerClockSetup = llAdContainerClockSetup;
    this.rbCreateYourClock = rbCreateYourClock;
    this.rbDefaultTheme = rbDefaultTheme;
    this.tvClockSetup = tvClockSetup;
    this.tvCreateYourClockSub = tvCreateYourClockSub;
    this.tvCreateYourClockText = tvCreateYourClockText;
    this.tvDefaultThemeSub = tvDefaultThemeSub;
    this.tvDefaultThemeText = tvDefaultThemeText;
    this.tvGetStarted = tvGetStarted;
  }

  /**
   * The getter below only returns mNumberOfDays, so an implementation must assign that field for
   * the getter to see the new value.
   */
  public abstract void setNumberOfDays(@Nullable String numberOfDays);

  @Nullable
  public String getNumberOfDays() {
    return mNumberOfDays;
  }

  /**
   * Ends in inflateInternal with no parent, attachToRoot false and the default component, so the
   * returned root is not yet in any view hierarchy.
   */
  @NonNull
  public static ActivityClockSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal creates the view tree for R.layout.activity_clock_setup
    // together with its binding. The explicit type argument fixes the returned type.
    return ViewDataBinding.<ActivityClockSetupBinding>inflateInternal(inflater, R.layout.activity_clock_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockSetupBinding>inflateInternal(inflater, R.layout.activity_clock_setup, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one, using the
   * default component.
   */
  public static ActivityClockSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id and casts the result
    // to this binding type.
    return (ActivityClockSetupBinding)bind(component, view, R.layout.activity_clock_setup);
  }
}
