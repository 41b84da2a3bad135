/*
 * Gives typed access to the views of the activity_timer_setup layout, with 24 final fields. They
 * cover three CarouselRecyclerview pickers, a RecyclerView list, NestedScrollView and
 * HorizontalScrollView containers, CardView and ConstraintLayout backgrounds, several clickable
 * LinearLayout rows and the TextViews that show labels. The static factories inflate
 * R.layout.activity_timer_setup or wrap a view already inflated from it, passing the default
 * DataBindingComponent when the caller gives none, and every path ends in ViewDataBinding's
 * inflateInternal or bind. A subclass resolves the views and passes them to the protected
 * constructor, which stores them once.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the concrete
 * subclass that knows the view slots.
 */
public abstract class ActivityTimerSetupBinding extends ViewDataBinding {
  /**
   * The three carousel pickers come from the jackandphantom carousel library; adapters and scroll
   * handling are not set here, so the owning code has to attach them after inflation.
   */
  @NonNull
  public final CarouselRecyclerview carouselRecyclerviewHour;

  @NonNull
  public final CarouselRecyclerview carouselRecyclerviewMin;

  @NonNull
  public final CarouselRecyclerview carouselRecyclerviewSec;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout idConsForwardBg;

  @NonNull
  public final ConstraintLayout idCvCustom;

  @NonNull
  public final CardView idCvForwardBg;

  @NonNull
  public final CardView idCvTimerBg;

  @NonNull
  public final ConstraintLayout idCvToolbar;

  @NonNull
  public final ImageView idIvForward;

  @NonNull
  public final LinearLayout idLlDotted1;

  @NonNull
  public final LinearLayout idLlSavePreset;

  @NonNull
  public final LinearLayout idLlTimerCustom;

  @NonNull
  public final LinearLayout idLlTimerPlay;

  @NonNull
  public final LinearLayout idLlTimerSetting;

  @NonNull
  public final LinearLayout idRlPickHours;

  /**
   * A plain RecyclerView with no adapter or layout manager set by this class, so it shows nothing
   * until the owning code supplies them.
   */
  @NonNull
  public final RecyclerView idRvTimerList;

  /**
   * Because this scroll view and nestedScroll both come straight from the XML, their nesting and
   * scroll direction are fixed by the layout file.
   */
  @NonNull
  public final HorizontalScrollView idScrollView;

  @NonNull
  public final TextView idTvHourMin;

  /**
   * idTvNameCus and idTvNameCus1 are separate views with their own ids; the numeric suffix is part
   * of the id, not a count.
   */
  @NonNull
  public final TextView idTvNameCus;

  @NonNull
  public final TextView idTvNameCus1;

  @NonNull
  public final TextView idTvSec;

  @NonNull
  public final LinearLayout llBottomview;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Arguments arrive in the alphabetical order of the field names, and the subclass has to pass
   * them in exactly this order; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityTimerSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselRecyclerview carouselRecyclerviewHour, CarouselRecyclerview carouselRecyclerviewMin,
      CarouselRecyclerview carouselRecyclerviewSec, ImageView icBack,
      ConstraintLayout idConsForwardBg, ConstraintLayout idCvCustom, CardView idCvForwardBg,
      CardView idCvTimerBg, ConstraintLayout idCvToolbar, ImageView idIvForward,
      LinearLayout idLlDotted1, LinearLayout idLlSavePreset, LinearLayout idLlTimerCustom,
      LinearLayout idLlTimerPlay, LinearLayout idLlTimerSetting, LinearLayout idRlPickHours,
      RecyclerView idRvTimerList, HorizontalScrollView idScrollView, TextView idTvHourMin,
      TextView idTvNameCus, TextView idTvNameCus1, TextView idTvSec, LinearLayout llBottomview,
      NestedScrollView nestedScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselRecyclerviewHour = carouselRecyclerviewHour;
    this.carouselRecyclerviewMin = carouselRecyclerviewMin;
    this.carouselRecyclerviewSec = carouselRecyclerviewSec;
    this.icBack = icBack;
    this.idConsForwardBg = idConsForwardBg;
    this.idCvCustom = idCvCustom;
    this.idCvForwardBg = idCvForwardBg;
    this.idCvTimerBg = idCvTimerBg;
    this.idCvToolbar = idCvToolbar;
    this.idIvForward = idIvForward;
    this.idLlDotted1 = idLlDotted1;
    this.idLlSavePreset = idLlSavePreset;
    this.idLlTimerCustom = idLlTimerCustom;
    this.idLlTimerPlay = idLlTimerPlay;
    this.idLlTimerSetting = idLlTimerSetting;
    this.idRlPickHours = idRlPickHours;
    this.idRvTimerList = idRvTimerList;
    this.idScrollView = idScrollView;
    this.idTvHourMin = idTvHourMin;
    this.idTvNameCus = idTvNameCus;
    this.idTvNameCus1 = idTvNameCus1;
    this.idTvSec = idTvSec;
    this.llBottomview = llBottomview;
    this.nestedScroll = nestedScroll;
  }

  @NonNull
  public static ActivityTimerSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates the layout with no parent and does
    // not attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null if the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when present, and the tree is added to it only if attachToRoot
    // is true.
    return (ActivityTimerSetupBinding)ViewDataBinding.<ActivityTimerSetupBinding>inflateInternal(inflater, R.layout.activity_timer_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; the caller must place binding.getRoot() in the view hierarchy
    // itself.
    return ViewDataBinding.<ActivityTimerSetupBinding>inflateInternal(inflater, R.layout.activity_timer_setup, null, false, component);
  }

  public static ActivityTimerSetupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_timer_setup, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class match the view to this layout; the cast narrows
    // the general result to this type.
    return (ActivityTimerSetupBinding)bind(component, view, R.layout.activity_timer_setup);
  }
}
