/*
 * Binds the fragment_accessbility layout, whose root is a ConstraintLayout, to nine typed
 * child-view fields. The layout can be created by inflate, which always routes through bind, or an
 * existing view can be passed to bind. bind looks up each child in a fixed order and stops at the
 * first one that is missing, so a binding instance exists only when every field is non-null.
 * Callers reach the root through getRoot and the children through the public final fields, which
 * never change after construction.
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

public final class FragmentAccessbilityBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as a ConstraintLayout
   * instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  /**
   * This placeholder is a TemplateView from the Google native-ad templates library; bind needs the
   * view with this id to be of that class.
   */
  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final TextView floating;

  @NonNull
  public final LinearLayout llAdContainerAccessibility;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView talkSettings;

  @NonNull
  public final SwitchCompat talkSwitch;

  @NonNull
  public final View v1;

  private FragmentAccessbilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull TextView floating,
      @NonNull LinearLayout llAdContainerAccessibility, @NonNull ImageView searchBtn,
      @NonNull TextView talkSettings, @NonNull SwitchCompat talkSwitch, @NonNull View v1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.floating = floating;
    this.llAdContainerAccessibility = llAdContainerAccessibility;
    this.searchBtn = searchBtn;
    this.talkSettings = talkSettings;
    this.talkSwitch = talkSwitch;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's own layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentAccessbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here on purpose, so the root is never attached twice. When
    // the flag is true, the addView below attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessbility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessbilityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it searches. A break therefore leaves id naming the view that
    // was not found, and the lookups after it are skipped.
    missingId: {
      // The lookups use ViewBindings.findChildViewById, which searches the root's children and
      // their descendants, not the root itself.
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.fl_native_ad_place_holder);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.floating;
      TextView floating = ViewBindings.findChildViewById(rootView, R.id.floating);
      if (floating == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_accessibility;
      LinearLayout llAdContainerAccessibility = ViewBindings.findChildViewById(rootView, R.id.ll_ad_container_accessibility);
      if (llAdContainerAccessibility == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.talkSettings;
      TextView talkSettings = ViewBindings.findChildViewById(rootView, R.id.talkSettings);
      if (talkSettings == null) {
        break missingId;
      }

      id = R.id.talkSwitch;
      SwitchCompat talkSwitch = ViewBindings.findChildViewById(rootView, R.id.talkSwitch);
      if (talkSwitch == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching the private field's
      // type.
      return new FragmentAccessbilityBinding((ConstraintLayout) rootView, appbar, backBtn,
          flNativeAdPlaceHolder, floating, llAdContainerAccessibility, searchBtn, talkSettings,
          talkSwitch, v1);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the exception
    // names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
