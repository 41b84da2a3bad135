/*
 * Binds the banner layout, a ConstraintLayout root with a text view and a Lottie dismiss button.
 * inflate builds the view without attaching it, adds it to the parent if asked, and then calls
 * bind. bind checks both children by id, in order, and throws with the missing id's resource name
 * if either is absent. The public bannerLayout field is the root itself, so it matches what
 * getRoot returns.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LottieAnimationView dismissButton;

  private BannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull TextView bannerText,
      @NonNull LottieAnimationView dismissButton) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than found by id, so no missing-id check applies; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      // bannerText is checked before dismissButton, so if both are missing the error names
      // bannerText.
      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      LottieAnimationView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // Passes the root twice: once as the view that getRoot returns and once as the public
      // bannerLayout field.
      return new BannerLayoutBinding((ConstraintLayout) rootView, bannerLayout, bannerText,
          dismissButton);
    }
    // Only reached through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
