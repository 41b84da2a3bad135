/*
 * Gives typed access to the seven views of the extra features layout, whose root is a
 * RelativeLayout. Inflating leads to bind, which finds each view by id in a fixed order and throws
 * NullPointerException naming the first one absent. If all are present, it casts the root and
 * stores everything in final fields that never change afterwards.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ActivityExtraFeaturesAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buyFeature;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView imageWidgetIcon;

  @NonNull
  public final TextView inAppPrice;

  @NonNull
  public final TextView inAppPriceOld;

  @NonNull
  public final TextView rewardedTitle;

  @NonNull
  public final TextView textPreview;

  /**
   * Private, so each instance has already passed the null checks in bind.
   */
  private ActivityExtraFeaturesAllBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buyFeature, @NonNull ImageView closeDialog,
      @NonNull ImageView imageWidgetIcon, @NonNull TextView inAppPrice,
      @NonNull TextView inAppPriceOld, @NonNull TextView rewardedTitle,
      @NonNull TextView textPreview) {
    this.rootView = rootView;
    this.buyFeature = buyFeature;
    this.closeDialog = closeDialog;
    this.imageWidgetIcon = imageWidgetIcon;
    this.inAppPrice = inAppPrice;
    this.inAppPriceOld = inAppPriceOld;
    this.rewardedTitle = rewardedTitle;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraFeaturesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraFeaturesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind. Attaching to
    // parent, if asked, is done by hand next, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_extra_features_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraFeaturesAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return below and falls through to the exception. For
    // example, a layout missing only textPreview passes six lookups and fails on the last.
    missingId: {
      id = R.id.buyFeature;
      LinearLayout buyFeature = ViewBindings.findChildViewById(rootView, id);
      if (buyFeature == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.image_widget_icon;
      ImageView imageWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWidgetIcon == null) {
        break missingId;
      }

      id = R.id.inAppPrice;
      TextView inAppPrice = ViewBindings.findChildViewById(rootView, id);
      if (inAppPrice == null) {
        break missingId;
      }

      id = R.id.inAppPriceOld;
      TextView inAppPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (inAppPriceOld == null) {
        break missingId;
      }

      id = R.id.rewarded_title;
      TextView rewardedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardedTitle == null) {
        break missingId;
      }

      id = R.id.textPreview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when every id is
      // present.
      return new ActivityExtraFeaturesAllBinding((RelativeLayout) rootView, buyFeature, closeDialog,
          imageWidgetIcon, inAppPrice, inAppPriceOld, rewardedTitle, textPreview);
    }
    // The resource name makes the exception message readable, for example
    // "com.pelteria.app.huge80sclock:id/inAppPrice" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so the message names exactly one view: the first
    // missing one in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
