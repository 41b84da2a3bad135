/*
 * Gives typed access to the views of the activity_timer_progress layout: each view with an id gets
 * one final field, and static factories either inflate the layout or wrap a view that is already
 * inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_timer_progress, so the layout id is fixed here and callers never pass it. A
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once. Callers then reach the Lottie view, the three time TextViews and the control rows without
 * calling findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

/**
 * Abstract, so instances come only from a subclass that knows where each view sits in the inflated
 * tree; the fields are final and assigned exactly once in the constructor.
 */
public abstract class ActivityTimerProgressBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout idLlDiscard;

  @NonNull
  public final LinearLayout idLlDiscardClick;

  @NonNull
  public final LinearLayout idLlTimerPlayPause;

  @NonNull
  public final LinearLayout idLlrestart;

  @NonNull
  public final LinearLayout idLlrestartClick;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final RelativeLayout llBottomview;

  @NonNull
  public final RelativeLayout llTlbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtPlayPause;

  @NonNull
  public final TextView txtSecound;

  /**
   * Views arrive in this parameter order, which is alphabetical by field name and not the order of
   * the layout; _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityTimerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bgAnim, ImageView icBack, LinearLayout idLlDiscard,
      LinearLayout idLlDiscardClick, LinearLayout idLlTimerPlayPause, LinearLayout idLlrestart,
      LinearLayout idLlrestartClick, ImageView imgPlayPause, RelativeLayout llBottomview,
      RelativeLayout llTlbar, TextView title, TextView txtHour, TextView txtMinutes,
      TextView txtPlayPause, TextView txtSecound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnim = bgAnim;
    this.icBack = icBack;
    this.idLlDiscard = idLlDiscard;
    this.idLlDiscardClick = idLlDiscardClick;
    this.idLlTimerPlayPause = idLlTimerPlayPause;
    this.idLlrestart = idLlrestart;
    this.idLlrestartClick = idLlrestartClick;
    this.imgPlayPause = imgPlayPause;
    this.llBottomview = llBottomview;
    this.llTlbar = llTlbar;
    this.title = title;
    this.txtHour = txtHour;
    this.txtMinutes = txtMinutes;
    this.txtPlayPause = txtPlayPause;
    this.txtSecound = txtSecound;
  }

  @NonNull
  public static ActivityTimerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default DataBindingComponent, which is null when
    // none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and if attachToRoot is true the inflated tree
    // is also added to it.
    return (ActivityTimerProgressBinding)ViewDataBinding.<ActivityTimerProgressBinding>inflateInternal(inflater, R.layout.activity_timer_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new tree detached; the caller has to add binding.getRoot()
    // to a parent or set it as content.
    return ViewDataBinding.<ActivityTimerProgressBinding>inflateInternal(inflater, R.layout.activity_timer_progress, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_timer_progress instead of inflating a new
   * one.
   */
  public static ActivityTimerProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base class can match the view to this layout before returning
    // a binding; the cast narrows the general result.
    return (ActivityTimerProgressBinding)bind(component, view, R.layout.activity_timer_progress);
  }
}
