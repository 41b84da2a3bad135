/*
 * Wraps the rv_top_premium_features_item resource, exposing its ConstraintLayout root a second
 * time as clRvTopFeatures, alongside a divider, two images and a title text. bind casts the root
 * first, then finds the four children by ID in field order. It builds the binding only when every
 * lookup succeeds and otherwise throws with the first absent ID. inflate creates the tree and
 * hands it to bind.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.divider.MaterialDivider;

public final class RvTopPremiumFeaturesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRvTopFeatures;

  @NonNull
  public final MaterialDivider dividerTopFeatures;

  @NonNull
  public final ImageView ivIconForwardArrow;

  @NonNull
  public final ImageView ivIconLock;

  @NonNull
  public final TextView tvFeatureTitle;

  private RvTopPremiumFeaturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRvTopFeatures, @NonNull MaterialDivider dividerTopFeatures,
      @NonNull ImageView ivIconForwardArrow, @NonNull ImageView ivIconLock,
      @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.clRvTopFeatures = clRvTopFeatures;
    this.dividerTopFeatures = dividerTopFeatures;
    this.ivIconForwardArrow = ivIconForwardArrow;
    this.ivIconLock = ivIconLock;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTopPremiumFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTopPremiumFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_top_premium_features_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTopPremiumFeaturesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing; no break can occur here, so id
      // need not be set yet.
      ConstraintLayout clRvTopFeatures = (ConstraintLayout) rootView;

      id = R.id.divider_top_features;
      MaterialDivider dividerTopFeatures = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFeatures == null) {
        break missingId;
      }

      id = R.id.iv_icon_forward_arrow;
      ImageView ivIconForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconForwardArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_lock;
      ImageView ivIconLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLock == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      return new RvTopPremiumFeaturesItemBinding((ConstraintLayout) rootView, clRvTopFeatures,
          dividerTopFeatures, ivIconForwardArrow, ivIconLock, tvFeatureTitle);
    }
    // With only tv_feature_title missing, id still holds that last ID when the block breaks, so
    // the message ends in id/tv_feature_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
