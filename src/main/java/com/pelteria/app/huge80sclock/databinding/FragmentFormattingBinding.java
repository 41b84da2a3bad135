/*
 * Holds typed references to the views of the fragment_formatting layout, which has a
 * ConstraintLayout root. Callers either use one of the inflate overloads, which create the
 * hierarchy, can add it to a parent and then call bind, or call bind directly on an existing view.
 * bind checks eleven child ids in a fixed order and builds an instance through the private
 * constructor only when all are present, so every field is non-null. The first absent id aborts
 * with a NullPointerException that names it.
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

public final class FragmentFormattingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final TextView formatoSummary;

  @NonNull
  public final SwitchCompat formatoSwitch;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final AppCompatCheckBox showAMPMcheck;

  @NonNull
  public final View v1;

  @NonNull
  public final TextView zeroSummary;

  @NonNull
  public final SwitchCompat zeroSwitch;

  private FragmentFormattingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ImageView backBtn, @NonNull TemplateView flNativeAdPlaceHolder,
      @NonNull TextView formatoSummary, @NonNull SwitchCompat formatoSwitch,
      @NonNull LinearLayout llAdContainer, @NonNull ImageView searchBtn,
      @NonNull AppCompatCheckBox showAMPMcheck, @NonNull View v1, @NonNull TextView zeroSummary,
      @NonNull SwitchCompat zeroSwitch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.formatoSummary = formatoSummary;
    this.formatoSwitch = formatoSwitch;
    this.llAdContainer = llAdContainer;
    this.searchBtn = searchBtn;
    this.showAMPMcheck = showAMPMcheck;
    this.v1 = v1;
    this.zeroSummary = zeroSummary;
    this.zeroSwitch = zeroSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the hierarchy stays detached and the root's parent-dependent layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root rather than the
    // parent, which bind needs. The parent is passed only so the layout params match it.
    View root = inflater.inflate(R.layout.fragment_formatting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormattingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.fl_native_ad_place_holder;
      // A view of another class at this id throws ClassCastException on this assignment, instead
      // of leading to the missing-view message.
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.formatoSummary;
      TextView formatoSummary = ViewBindings.findChildViewById(rootView, id);
      if (formatoSummary == null) {
        break missingId;
      }

      id = R.id.formatoSwitch;
      SwitchCompat formatoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (formatoSwitch == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.showAMPMcheck;
      AppCompatCheckBox showAMPMcheck = ViewBindings.findChildViewById(rootView, id);
      if (showAMPMcheck == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.zeroSummary;
      TextView zeroSummary = ViewBindings.findChildViewById(rootView, id);
      if (zeroSummary == null) {
        break missingId;
      }

      id = R.id.zeroSwitch;
      SwitchCompat zeroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zeroSwitch == null) {
        break missingId;
      }

      // Casting rootView last means a root that is not a ConstraintLayout fails with
      // ClassCastException only after every id has been found.
      return new FragmentFormattingBinding((ConstraintLayout) rootView, appbar, backBtn,
          flNativeAdPlaceHolder, formatoSummary, formatoSwitch, llAdContainer, searchBtn,
          showAMPMcheck, v1, zeroSummary, zeroSwitch);
    }
    // For example, if everything up to search_btn is found but showAMPMcheck is absent, id still
    // holds R.id.showAMPMcheck. The message reports that name, and v1 through zeroSwitch are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
