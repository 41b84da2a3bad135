/*
 * Holds typed references to the eleven views of the extra-features layout, which has a
 * RelativeLayout root. The inflate methods build the view tree from the layout, attach it to the
 * parent if asked, and pass it to bind. bind looks up each child by id and builds the binding only
 * when every view is found. Otherwise it throws with the resource name of the first missing id.
 * All fields are final and set once by the private constructor, so bind is the only place a
 * binding is built.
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

public final class ActivityExtraFeaturesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buyFeature;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView freeMonths;

  @NonNull
  public final ImageView imageWidgetIcon;

  @NonNull
  public final TextView inAppPrice;

  @NonNull
  public final TextView rewardedTitle;

  @NonNull
  public final LinearLayout rewardedVideo;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final LinearLayout subscriptionAll;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final ImageView whySub;

  private ActivityExtraFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buyFeature, @NonNull ImageView closeDialog,
      @NonNull TextView freeMonths, @NonNull ImageView imageWidgetIcon,
      @NonNull TextView inAppPrice, @NonNull TextView rewardedTitle,
      @NonNull LinearLayout rewardedVideo, @NonNull TextView subPrice,
      @NonNull LinearLayout subscriptionAll, @NonNull TextView textPreview,
      @NonNull ImageView whySub) {
    this.rootView = rootView;
    this.buyFeature = buyFeature;
    this.closeDialog = closeDialog;
    this.freeMonths = freeMonths;
    this.imageWidgetIcon = imageWidgetIcon;
    this.inAppPrice = inAppPrice;
    this.rewardedTitle = rewardedTitle;
    this.rewardedVideo = rewardedVideo;
    this.subPrice = subPrice;
    this.subscriptionAll = subscriptionAll;
    this.textPreview = textPreview;
    this.whySub = whySub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing parent still lets it create matching layout params. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_extra_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so the order decides which view an error names. For example, if
    // both closeDialog and whySub are absent, the break happens at closeDialog and the exception
    // reports that id.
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

      id = R.id.freeMonths;
      TextView freeMonths = ViewBindings.findChildViewById(rootView, id);
      if (freeMonths == null) {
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

      id = R.id.rewarded_title;
      TextView rewardedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardedTitle == null) {
        break missingId;
      }

      id = R.id.rewardedVideo;
      LinearLayout rewardedVideo = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideo == null) {
        break missingId;
      }

      id = R.id.subPrice;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.subscriptionAll;
      LinearLayout subscriptionAll = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAll == null) {
        break missingId;
      }

      id = R.id.textPreview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.whySub;
      ImageView whySub = ViewBindings.findChildViewById(rootView, id);
      if (whySub == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ActivityExtraFeaturesBinding((RelativeLayout) rootView, buyFeature, closeDialog,
          freeMonths, imageWidgetIcon, inAppPrice, rewardedTitle, rewardedVideo, subPrice,
          subscriptionAll, textPreview, whySub);
    }
    // Converts the numeric id left by the break into its readable "package:type/entry" resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with some view references null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
