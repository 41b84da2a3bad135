/*
 * Binds the custom_action_bar_layout_new_ux layout, rooted in a LinearLayout, to seven typed child
 * views. These are an ImageButton, two LottieAnimationView instances, a LinearLayout, two
 * TextViews and a RelativeLayout. inflate only builds the tree and delegates to bind, which
 * resolves every child by id in the order the fields are declared. bind either returns a fully
 * populated binding or throws. All fields are final and set once in the private constructor, so a
 * binding always refers to the tree it was bound from.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

public final class CustomActionBarLayoutNewUxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final LottieAnimationView btnNudgeNewUxExpired;

  @NonNull
  public final LottieAnimationView btnNudgeNewUxNotExpired;

  @NonNull
  public final LinearLayout llBadgeTexts;

  @NonNull
  public final TextView tvTillFreemiumExpires;

  @NonNull
  public final TextView tvUpgradeNow;

  @NonNull
  public final RelativeLayout upgradeBtn;

  private CustomActionBarLayoutNewUxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull LottieAnimationView btnNudgeNewUxExpired,
      @NonNull LottieAnimationView btnNudgeNewUxNotExpired, @NonNull LinearLayout llBadgeTexts,
      @NonNull TextView tvTillFreemiumExpires, @NonNull TextView tvUpgradeNow,
      @NonNull RelativeLayout upgradeBtn) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.btnNudgeNewUxExpired = btnNudgeNewUxExpired;
    this.btnNudgeNewUxNotExpired = btnNudgeNewUxNotExpired;
    this.llBadgeTexts = llBadgeTexts;
    this.tvTillFreemiumExpires = tvTillFreemiumExpires;
    this.tvUpgradeNow = tvUpgradeNow;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarLayoutNewUxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarLayoutNewUxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params are used, but never lets the inflater attach. When
    // attachToParent is true the view is added by hand, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_action_bar_layout_new_ux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarLayoutNewUxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The seven lookups run in declaration order, and the first null result breaks out, so later
    // ids are never searched. For example, if ll_badge_texts is absent, the back button and both
    // animation views have already been found. id then holds R.id.ll_badge_texts, and the two
    // TextViews and upgrade_btn are never looked up.
    missingId: {
      id = R.id.action_bar_back;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.btn_nudge_new_ux_expired;
      LottieAnimationView btnNudgeNewUxExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnNudgeNewUxExpired == null) {
        break missingId;
      }

      id = R.id.btn_nudge_new_ux_not_expired;
      LottieAnimationView btnNudgeNewUxNotExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnNudgeNewUxNotExpired == null) {
        break missingId;
      }

      id = R.id.ll_badge_texts;
      LinearLayout llBadgeTexts = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeTexts == null) {
        break missingId;
      }

      id = R.id.tv_till_freemium_expires;
      TextView tvTillFreemiumExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvTillFreemiumExpires == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_now;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      RelativeLayout upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // Reached only when all seven views were found. Arguments follow the constructor's parameter
      // order, and the root must be a LinearLayout for the cast.
      return new CustomActionBarLayoutNewUxBinding((LinearLayout) rootView, actionBarBack,
          btnNudgeNewUxExpired, btnNudgeNewUxNotExpired, llBadgeTexts, tvTillFreemiumExpires,
          tvUpgradeNow, upgradeBtn);
    }
    // getResourceName turns the saved int id into its resource name so the exception message is
    // readable. It throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
