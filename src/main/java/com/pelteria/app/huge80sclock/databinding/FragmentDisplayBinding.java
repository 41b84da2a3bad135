/*
 * Holds typed references to the views of the fragment_display layout, so callers reach each
 * switch, checkbox, text and container without doing their own id lookups. A caller either calls
 * inflate, which builds the hierarchy from the layout and can add it to a parent, or calls bind on
 * a view it already has. Both paths end in bind, which looks up all thirty-one child ids in a
 * fixed order. Only when every lookup succeeds does bind call the private constructor, so any
 * instance has every field filled; otherwise bind throws before an instance exists.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentDisplayBinding implements ViewBinding {
  /**
   * The inflated root itself, which is not found by id: bind receives it as its argument and casts
   * it, and getRoot hands it back with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SwitchCompat burnSwitch;

  @NonNull
  public final TextView burnSwitchText;

  @NonNull
  public final TextView compactSummary;

  @NonNull
  public final SwitchCompat compactSwitch;

  @NonNull
  public final AppCompatCheckBox datacheck;

  @NonNull
  public final TextView dateStyle;

  @NonNull
  public final LinearLayout dateStyleLayout;

  @NonNull
  public final TextView dateStyleSummary;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final AppCompatCheckBox giornocheck;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout prefLay;

  @NonNull
  public final AppCompatCheckBox prefcheck;

  @NonNull
  public final SwitchCompat quickSwitch;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final LinearLayout secLay;

  @NonNull
  public final AppCompatCheckBox secondcheck;

  @NonNull
  public final AppCompatCheckBox separatorLandcheck;

  @NonNull
  public final AppCompatCheckBox separatorPortraitcheck;

  @NonNull
  public final AppCompatCheckBox separatorblink;

  @NonNull
  public final SwitchCompat separatoreSwitch;

  @NonNull
  public final TextView setLayerType;

  @NonNull
  public final TextView size;

  @NonNull
  public final AppCompatCheckBox statuscheck;

  @NonNull
  public final View v1;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  /**
   * Typed as plain View, so any widget class placed at v_size passes bind's lookup without a cast
   * failure.
   */
  @NonNull
  public final View vSize;

  private FragmentDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ImageView backBtn, @NonNull SwitchCompat burnSwitch,
      @NonNull TextView burnSwitchText, @NonNull TextView compactSummary,
      @NonNull SwitchCompat compactSwitch, @NonNull AppCompatCheckBox datacheck,
      @NonNull TextView dateStyle, @NonNull LinearLayout dateStyleLayout,
      @NonNull TextView dateStyleSummary, @NonNull TemplateView flNativeAdPlaceHolder,
      @NonNull AppCompatCheckBox giornocheck, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llSize, @NonNull LinearLayout prefLay,
      @NonNull AppCompatCheckBox prefcheck, @NonNull SwitchCompat quickSwitch,
      @NonNull ImageView searchBtn, @NonNull LinearLayout secLay,
      @NonNull AppCompatCheckBox secondcheck, @NonNull AppCompatCheckBox separatorLandcheck,
      @NonNull AppCompatCheckBox separatorPortraitcheck, @NonNull AppCompatCheckBox separatorblink,
      @NonNull SwitchCompat separatoreSwitch, @NonNull TextView setLayerType, @NonNull TextView size,
      @NonNull AppCompatCheckBox statuscheck, @NonNull View v1, @NonNull View v4, @NonNull View v5,
      @NonNull View vSize) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.burnSwitch = burnSwitch;
    this.burnSwitchText = burnSwitchText;
    this.compactSummary = compactSummary;
    this.compactSwitch = compactSwitch;
    this.datacheck = datacheck;
    this.dateStyle = dateStyle;
    this.dateStyleLayout = dateStyleLayout;
    this.dateStyleSummary = dateStyleSummary;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.giornocheck = giornocheck;
    this.llAdContainer = llAdContainer;
    this.llSize = llSize;
    this.prefLay = prefLay;
    this.prefcheck = prefcheck;
    this.quickSwitch = quickSwitch;
    this.searchBtn = searchBtn;
    this.secLay = secLay;
    this.secondcheck = secondcheck;
    this.separatorLandcheck = separatorLandcheck;
    this.separatorPortraitcheck = separatorPortraitcheck;
    this.separatorblink = separatorblink;
    this.separatoreSwitch = separatoreSwitch;
    this.setLayerType = setLayerType;
    this.size = size;
    this.statuscheck = statuscheck;
    this.v1 = v1;
    this.v4 = v4;
    this.v5 = v5;
    this.vSize = vSize;
  }

  /**
   * Returns the top of the one hierarchy that all the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the new hierarchy detached. With no parent, the root's
   * layout attributes that depend on a parent are not applied.
   */
  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still passed so the root's layout_ attributes become layout
    // params for that parent type. attachToRoot stays false so that inflate returns the new root
    // rather than the parent, since bind needs the root.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    // Attaching is done here by addView instead; a true flag with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required id throws only once the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works for any view whose descendants carry this layout's ids, not only a hierarchy made by
   * inflate, but the root must be a ConstraintLayout for the final cast to pass.
   */
  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when nothing matches, and each null check below tests for that.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.burnSwitch;
      SwitchCompat burnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (burnSwitch == null) {
        break missingId;
      }

      id = R.id.burnSwitch_text;
      TextView burnSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (burnSwitchText == null) {
        break missingId;
      }

      id = R.id.compactSummary;
      TextView compactSummary = ViewBindings.findChildViewById(rootView, id);
      if (compactSummary == null) {
        break missingId;
      }

      id = R.id.compactSwitch;
      SwitchCompat compactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compactSwitch == null) {
        break missingId;
      }

      id = R.id.datacheck;
      AppCompatCheckBox datacheck = ViewBindings.findChildViewById(rootView, id);
      if (datacheck == null) {
        break missingId;
      }

      id = R.id.dateStyle;
      TextView dateStyle = ViewBindings.findChildViewById(rootView, id);
      if (dateStyle == null) {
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

      id = R.id.fl_native_ad_place_holder;
      // The generic lookup result is checked against TemplateView on this assignment. A view of
      // another class at this id therefore throws ClassCastException here, rather than leading to
      // the missing-view error.
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.giornocheck;
      AppCompatCheckBox giornocheck = ViewBindings.findChildViewById(rootView, id);
      if (giornocheck == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.pref_lay;
      LinearLayout prefLay = ViewBindings.findChildViewById(rootView, id);
      if (prefLay == null) {
        break missingId;
      }

      id = R.id.prefcheck;
      AppCompatCheckBox prefcheck = ViewBindings.findChildViewById(rootView, id);
      if (prefcheck == null) {
        break missingId;
      }

      id = R.id.quick_switch;
      SwitchCompat quickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quickSwitch == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sec_lay;
      LinearLayout secLay = ViewBindings.findChildViewById(rootView, id);
      if (secLay == null) {
        break missingId;
      }

      id = R.id.secondcheck;
      AppCompatCheckBox secondcheck = ViewBindings.findChildViewById(rootView, id);
      if (secondcheck == null) {
        break missingId;
      }

      id = R.id.separatorLandcheck;
      AppCompatCheckBox separatorLandcheck = ViewBindings.findChildViewById(rootView, id);
      if (separatorLandcheck == null) {
        break missingId;
      }

      id = R.id.separatorPortraitcheck;
      AppCompatCheckBox separatorPortraitcheck = ViewBindings.findChildViewById(rootView, id);
      if (separatorPortraitcheck == null) {
        break missingId;
      }

      id = R.id.separatorblink;
      AppCompatCheckBox separatorblink = ViewBindings.findChildViewById(rootView, id);
      if (separatorblink == null) {
        break missingId;
      }

      id = R.id.separatoreSwitch;
      SwitchCompat separatoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (separatoreSwitch == null) {
        break missingId;
      }

      id = R.id.setLayerType;
      TextView setLayerType = ViewBindings.findChildViewById(rootView, id);
      if (setLayerType == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.statuscheck;
      AppCompatCheckBox statuscheck = ViewBindings.findChildViewById(rootView, id);
      if (statuscheck == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_size;
      View vSize = ViewBindings.findChildViewById(rootView, id);
      if (vSize == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes after all the lookups, so a root of another
      // class fails with ClassCastException only when every id was found.
      return new FragmentDisplayBinding((ConstraintLayout) rootView, appbar, backBtn, burnSwitch,
          burnSwitchText, compactSummary, compactSwitch, datacheck, dateStyle, dateStyleLayout,
          dateStyleSummary, flNativeAdPlaceHolder, giornocheck, llAdContainer, llSize, prefLay,
          prefcheck, quickSwitch, searchBtn, secLay, secondcheck, separatorLandcheck,
          separatorPortraitcheck, separatorblink, separatoreSwitch, setLayerType, size, statuscheck,
          v1, v4, v5, vSize);
    }
    // Only the first missing id in lookup order is reported, even if several are absent. For
    // example, if appbar and back_btn are found but burnSwitch and size are both missing, id still
    // holds R.id.burnSwitch, and the message ends with that name in package:id/burnSwitch form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
