/*
 * Ties the views of the fragment_night_mode layout to typed, non-null fields. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child in a
 * fixed order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException that names the first missing id. The root has to be a ConstraintLayout,
 * since bind casts it.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * All fields are final and are set only by the private constructor, so a binding keeps the views
 * of the hierarchy it was built from and has no way to be rebound.
 */
public final class FragmentNightModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout NightControlLayout;

  @NonNull
  public final TextView NightControlSummary;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView editScheduleNightMode;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final TextView nightControl;

  @NonNull
  public final TextView notteSummary;

  @NonNull
  public final SwitchCompat notteSwitch;

  @NonNull
  public final SwitchCompat scheduleNightModeSwitch;

  @NonNull
  public final TextView scheduleNightModeSwitchText;

  @NonNull
  public final ImageView searchBtn;

  private FragmentNightModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout NightControlLayout, @NonNull TextView NightControlSummary,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull TextView editScheduleNightMode, @NonNull TemplateView flNativeAdPlaceHolder,
      @NonNull LinearLayout llAdContainer, @NonNull TextView nightControl,
      @NonNull TextView notteSummary, @NonNull SwitchCompat notteSwitch,
      @NonNull SwitchCompat scheduleNightModeSwitch,
      @NonNull TextView scheduleNightModeSwitchText, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.NightControlLayout = NightControlLayout;
    this.NightControlSummary = NightControlSummary;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.editScheduleNightMode = editScheduleNightMode;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.nightControl = nightControl;
    this.notteSummary = notteSummary;
    this.notteSwitch = notteSwitch;
    this.scheduleNightModeSwitch = scheduleNightModeSwitch;
    this.scheduleNightModeSwitchText = scheduleNightModeSwitchText;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root element gets no layout parameters from a
   * container and the caller must add the view to a hierarchy.
   */
  @NonNull
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_night_mode, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; because
    // inflation used attachToRoot false, parent still supplies layout parameters when the view is
    // not attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a fragment_night_mode root: every id below is searched under it, and the
   * constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static FragmentNightModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks here to the error path, and only the return inside the block avoids
    // it, so after the block id always names a view that was absent.
    missingId: {
      id = R.id.NightControlLayout;
      // The generic lookup is cast to the declared local type, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view message.
      LinearLayout NightControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (NightControlLayout == null) {
        break missingId;
      }

      id = R.id.NightControlSummary;
      TextView NightControlSummary = ViewBindings.findChildViewById(rootView, id);
      if (NightControlSummary == null) {
        break missingId;
      }

      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.editScheduleNightMode;
      TextView editScheduleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleNightMode == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.night_control;
      TextView nightControl = ViewBindings.findChildViewById(rootView, id);
      if (nightControl == null) {
        break missingId;
      }

      id = R.id.notteSummary;
      TextView notteSummary = ViewBindings.findChildViewById(rootView, id);
      if (notteSummary == null) {
        break missingId;
      }

      id = R.id.notteSwitch;
      SwitchCompat notteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notteSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleNightModeSwitch;
      SwitchCompat scheduleNightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNightModeSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleNightModeSwitchText;
      TextView scheduleNightModeSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNightModeSwitchText == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root of the wrong type with
      // every child present fails with ClassCastException rather than the missing-view message.
      return new FragmentNightModeBinding((ConstraintLayout) rootView, NightControlLayout,
          NightControlSummary, appbar, backBtn, editScheduleNightMode, flNativeAdPlaceHolder,
          llAdContainer, nightControl, notteSummary, notteSwitch, scheduleNightModeSwitch,
          scheduleNightModeSwitchText, searchBtn);
    }
    // Produces a name such as "com.pelteria.app.huge80sclock:id/notteSwitch" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported: with both notteSwitch and search_btn absent,
    // notteSwitch is named because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
