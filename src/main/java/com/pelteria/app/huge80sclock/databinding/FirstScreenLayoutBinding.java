/*
 * Binds the first_screen_layout, whose ConstraintLayout root holds a FrameLayout, a nested
 * ConstraintLayout, a MaterialDivider, an ImageView and two TextViews. inflate creates the tree
 * detached, optionally appends it to the given parent, and passes it to bind. bind fetches each
 * child by id in a fixed order and builds the binding only when all six are present. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.divider.MaterialDivider;

/**
 * clRating is a second ConstraintLayout nested inside the root; getRoot returns the outer one,
 * never clRating.
 */
public final class FirstScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewSplash;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final MaterialDivider dividerTrustedBy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTrustedBy;

  private FirstScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewSplash, @NonNull ConstraintLayout clRating,
      @NonNull MaterialDivider dividerTrustedBy, @NonNull ImageView logo,
      @NonNull TextView tvRating, @NonNull TextView tvTrustedBy) {
    this.rootView = rootView;
    this.adViewSplash = adViewSplash;
    this.clRating = clRating;
    this.dividerTrustedBy = dividerTrustedBy;
    this.logo = logo;
    this.tvRating = tvRating;
    this.tvTrustedBy = tvTrustedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a true third argument the inflater would return the parent instead of the layout root,
    // so attachment is left to addView below.
    View root = inflater.inflate(R.layout.first_screen_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, so when several views are missing only the earliest in this
    // sequence is reported, ad_view_splash first.
    missingId: {
      id = R.id.ad_view_splash;
      FrameLayout adViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (adViewSplash == null) {
        break missingId;
      }

      id = R.id.cl_rating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.divider_trusted_by;
      MaterialDivider dividerTrustedBy = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrustedBy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTrustedBy;
      TextView tvTrustedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustedBy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FirstScreenLayoutBinding((ConstraintLayout) rootView, adViewSplash, clRating,
          dividerTrustedBy, logo, tvRating, tvTrustedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
