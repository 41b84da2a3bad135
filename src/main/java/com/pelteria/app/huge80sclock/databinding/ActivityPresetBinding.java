/*
 * Declares the view fields of the preset screen layout and the static entry points that create its
 * binding. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_preset, and both bind overloads funnel into ViewDataBinding.bind. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses such as
 * ActivityPresetBindingImpl supply the views through the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;

public abstract class ActivityPresetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView allPreset;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final CardView delete;

  @NonNull
  public final CardView edit;

  @NonNull
  public final LinearLayout emptyPresetLay;

  @NonNull
  public final LinearLayout llBotttomV;

  @NonNull
  public final ConstraintLayout preset;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final ImageView selectAllOff;

  @NonNull
  public final ImageView selectAllOn;

  /**
   * Forwards _localFieldCount to ViewDataBinding and stores the views exactly as given, with no
   * null checks here.
   */
  protected ActivityPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, TextView allPreset, ImageView backBtn, ImageView crossBtn,
      CardView delete, CardView edit, LinearLayout emptyPresetLay, LinearLayout llBotttomV,
      ConstraintLayout preset, RecyclerView rvPreset, ImageView selectAllOff,
      ImageView selectAllOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.allPreset = allPreset;
    this.backBtn = backBtn;
    this.crossBtn = crossBtn;
    this.delete = delete;
    this.edit = edit;
    this.emptyPresetLay = emptyPresetLay;
    this.llBotttomV = llBotttomV;
    this.preset = preset;
    this.rvPreset = rvPreset;
    this.selectAllOff = selectAllOff;
    this.selectAllOn = selectAllOn;
  }

  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add the default component; the deprecated ones do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed through along with attachToRoot, so whether the root is attached
    // follows that flag.
    return ViewDataBinding.<ActivityPresetBinding>inflateInternal(inflater, R.layout.activity_preset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPresetBinding>inflateInternal(inflater, R.layout.activity_preset, null, false, component);
  }

  public static ActivityPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for layout activity_preset to this type.
    return (ActivityPresetBinding)bind(component, view, R.layout.activity_preset);
  }
}
