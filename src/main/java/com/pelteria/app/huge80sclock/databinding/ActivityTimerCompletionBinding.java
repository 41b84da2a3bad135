/*
 * Declares the typed view fields for the timer completion screen, whose views include a countdown
 * text, finish and restart buttons, five rating choices that each have a layout and an animation,
 * and thanks and experience panels. The static bind and inflate methods hold no view logic of
 * their own: they pass the layout id to ViewDataBinding's bind or inflateInternal, which create
 * the concrete subclass and fill these fields, then cast the result back. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

/**
 * Abstract because the per-layout wiring, dirty flags and rebinding live in a subclass; code
 * holding this type sees only the fields.
 */
public abstract class ActivityTimerCompletionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView awfulAnim;

  @NonNull
  public final LinearLayout awfulLay;

  @NonNull
  public final TextView awfulTxt;

  @NonNull
  public final LottieAnimationView badAnim;

  @NonNull
  public final LinearLayout badLay;

  @NonNull
  public final LottieAnimationView customerExpAnim;

  @NonNull
  public final LottieAnimationView doneAnim;

  @NonNull
  public final TextView expTxt;

  @NonNull
  public final ConstraintLayout experienceLayout;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final TextView finishSession;

  @NonNull
  public final TextView finishTxt;

  @NonNull
  public final LottieAnimationView goodAnim;

  @NonNull
  public final LinearLayout goodLay;

  @NonNull
  public final LottieAnimationView greatAnim;

  @NonNull
  public final LinearLayout greatLay;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LottieAnimationView okayAnim;

  @NonNull
  public final LinearLayout okayLay;

  @NonNull
  public final ImageView restart;

  @NonNull
  public final TextView restartTxt;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final ConstraintLayout thanksLayout;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView timerName;

  @NonNull
  public final TextView timesUp;

  @NonNull
  public final ConstraintLayout timesUpLayout;

  /**
   * Receives views already pulled out of the layout by a subclass; _localFieldCount tells the
   * superclass how many observable fields to track, and the concrete subclass in this package
   * passes 0.
   */
  protected ActivityTimerCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView awfulAnim, LinearLayout awfulLay, TextView awfulTxt,
      LottieAnimationView badAnim, LinearLayout badLay, LottieAnimationView customerExpAnim,
      LottieAnimationView doneAnim, TextView expTxt, ConstraintLayout experienceLayout,
      ImageView finish, TextView finishSession, TextView finishTxt, LottieAnimationView goodAnim,
      LinearLayout goodLay, LottieAnimationView greatAnim, LinearLayout greatLay, Group group,
      Guideline guideline3, LottieAnimationView okayAnim, LinearLayout okayLay, ImageView restart,
      TextView restartTxt, TextView skipBtn, ConstraintLayout thanksLayout, TextView timer,
      TextView timerName, TextView timesUp, ConstraintLayout timesUpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awfulAnim = awfulAnim;
    this.awfulLay = awfulLay;
    this.awfulTxt = awfulTxt;
    this.badAnim = badAnim;
    this.badLay = badLay;
    this.customerExpAnim = customerExpAnim;
    this.doneAnim = doneAnim;
    this.expTxt = expTxt;
    this.experienceLayout = experienceLayout;
    this.finish = finish;
    this.finishSession = finishSession;
    this.finishTxt = finishTxt;
    this.goodAnim = goodAnim;
    this.goodLay = goodLay;
    this.greatAnim = greatAnim;
    this.greatLay = greatLay;
    this.group = group;
    this.guideline3 = guideline3;
    this.okayAnim = okayAnim;
    this.okayLay = okayLay;
    this.restart = restart;
    this.restartTxt = restartTxt;
    this.skipBtn = skipBtn;
    this.thanksLayout = thanksLayout;
    this.timer = timer;
    this.timerName = timerName;
    this.timesUp = timesUp;
    this.timesUpLayout = timesUpLayout;
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component; the
   * two-argument overload does the actual work.
   */
  public static ActivityTimerCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerCompletionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can pick the matching binding class for
    // this view; the cast assumes the view was inflated from activity_timer_completion.
    return (ActivityTimerCompletionBinding)bind(component, view, R.layout.activity_timer_completion);
  }

  @NonNull
  public static ActivityTimerCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, inflateInternal uses it for layout parameters and adds the new tree to it
   * only if attachToRoot is true.
   */
  @NonNull
  public static ActivityTimerCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step: the returned object already has its fields set, so
    // no separate bind call follows.
    return (ActivityTimerCompletionBinding)inflateInternal(inflater, R.layout.activity_timer_completion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimerCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached and its root's layout parameters
    // are not resolved against any container.
    return (ActivityTimerCompletionBinding)inflateInternal(inflater, R.layout.activity_timer_completion, null, false, component);
  }
}
