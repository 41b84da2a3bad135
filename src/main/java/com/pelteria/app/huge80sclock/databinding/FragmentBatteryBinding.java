/*
 * Binds the fragment_battery layout, whose root is a ConstraintLayout, to nine typed child-view
 * fields, including two SwitchCompat toggles with their text views. inflate creates the view tree
 * and passes it to bind. bind looks up each child by id and either builds the binding or throws at
 * the first id it cannot find. A finished binding therefore always holds non-null references for
 * the root and every field.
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

public final class FragmentBatteryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, which matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final TextView autoKillSummary;

  /**
   * autoKillSwitch and batterySwitch are both SwitchCompat. Each is paired with a separate
   * TextView field, autoKillSummary and batterySwitchText.
   */
  @NonNull
  public final SwitchCompat autoKillSwitch;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SwitchCompat batterySwitch;

  @NonNull
  public final TextView batterySwitchText;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ImageView searchBtn;

  private FragmentBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appbar,
      @NonNull TextView autoKillSummary, @NonNull SwitchCompat autoKillSwitch,
      @NonNull ImageView backBtn, @NonNull SwitchCompat batterySwitch,
      @NonNull TextView batterySwitchText, @NonNull TemplateView flNativeAdPlaceHolder,
      @NonNull LinearLayout llAdContainer, @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoKillSummary = autoKillSummary;
    this.autoKillSwitch = autoKillSwitch;
    this.backBtn = backBtn;
    this.batterySwitch = batterySwitch;
    this.batterySwitchText = batterySwitchText;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not taken from any
   * container.
   */
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the explicit addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A null result breaks out with that id still
    // set, skipping the rest of the lookups and the constructor.
    missingId: {
      // For example, if appbar and autoKillSummary are found but autoKillSwitch is absent, the
      // break happens with id equal to R.id.autoKillSwitch. That id is the one named in the
      // exception, even if later views are missing too.
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.autoKillSummary;
      TextView autoKillSummary = ViewBindings.findChildViewById(rootView, R.id.autoKillSummary);
      if (autoKillSummary == null) {
        break missingId;
      }

      id = R.id.autoKillSwitch;
      SwitchCompat autoKillSwitch = ViewBindings.findChildViewById(rootView, R.id.autoKillSwitch);
      if (autoKillSwitch == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batterySwitch;
      SwitchCompat batterySwitch = ViewBindings.findChildViewById(rootView, R.id.batterySwitch);
      if (batterySwitch == null) {
        break missingId;
      }

      id = R.id.batterySwitchText;
      TextView batterySwitchText = ViewBindings.findChildViewById(rootView, R.id.batterySwitchText);
      if (batterySwitchText == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.fl_native_ad_place_holder);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, R.id.ll_ad_container);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBatteryBinding((ConstraintLayout) rootView, appbar, autoKillSummary,
          autoKillSwitch, backBtn, batterySwitch, batterySwitchText, flNativeAdPlaceHolder,
          llAdContainer, searchBtn);
    }
    // Converts the numeric id into its full resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
