/*
 * Binds the dialog_all_features layout, whose root is a ScrollView rather than a LinearLayout, so
 * getRoot and the root cast in bind use that type. It exposes a LinearLayout, an ImageView and
 * four TextViews that are found by id under the root. Both inflate overloads load the layout
 * detached and pass its root to bind. bind either returns a binding with all six views set or
 * throws a NullPointerException naming the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogAllFeaturesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buyFeature;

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

  private DialogAllFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buyFeature, @NonNull ImageView imageWidgetIcon,
      @NonNull TextView inAppPrice, @NonNull TextView inAppPriceOld,
      @NonNull TextView rewardedTitle, @NonNull TextView textPreview) {
    this.rootView = rootView;
    this.buyFeature = buyFeature;
    this.imageWidgetIcon = imageWidgetIcon;
    this.inAppPrice = inAppPrice;
    this.inAppPriceOld = inAppPriceOld;
    this.rewardedTitle = rewardedTitle;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and returns the
    // root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_all_features, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups run in order. For example, if inAppPriceOld is missing, buyFeature,
    // imageWidgetIcon and inAppPrice have already been found, id holds R.id.inAppPriceOld when the
    // break lands, and rewarded_title and textPreview are never searched.
    missingId: {
      id = R.id.buyFeature;
      LinearLayout buyFeature = ViewBindings.findChildViewById(rootView, id);
      if (buyFeature == null) {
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

      // The ScrollView cast throws ClassCastException if the root passed in is another view type,
      // even when all six children were found.
      return new DialogAllFeaturesBinding((ScrollView) rootView, buyFeature, imageWidgetIcon,
          inAppPrice, inAppPriceOld, rewardedTitle, textPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
