/*
 * Holds typed references to the views of the dialog_pro_features layout, whose root is a
 * ScrollView. inflate builds the view tree and hands it to bind. bind finds ten required views by
 * id in a fixed order, casts the root and passes everything to the private constructor. Because
 * the constructor is reached only after every lookup succeeds, each public field stays non-null
 * for the life of the binding. A missing view stops the build with a NullPointerException that
 * names the first absent id.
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

public final class DialogProFeaturesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buyFeature;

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

  /**
   * Private; only bind calls it, with the ScrollView root followed by the ten views in the same
   * order as the lookups.
   */
  private DialogProFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buyFeature, @NonNull TextView freeMonths,
      @NonNull ImageView imageWidgetIcon, @NonNull TextView inAppPrice,
      @NonNull TextView rewardedTitle, @NonNull LinearLayout rewardedVideo,
      @NonNull TextView subPrice, @NonNull LinearLayout subscriptionAll,
      @NonNull TextView textPreview, @NonNull ImageView whySub) {
    this.rootView = rootView;
    this.buyFeature = buyFeature;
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
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's own layout
   * params are not resolved against a container.
   */
  @NonNull
  public static DialogProFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view; addView does that only when attachToParent is true,
   * and in that case parent must be non-null.
   */
  @NonNull
  public static DialogProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pro_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves id naming the view that was not
    // found; the checks run from buyFeature to whySub.
    missingId: {
      id = R.id.buyFeature;
      LinearLayout buyFeature = ViewBindings.findChildViewById(rootView, id);
      if (buyFeature == null) {
        break missingId;
      }

      id = R.id.freeMonths;
      TextView freeMonths = ViewBindings.findChildViewById(rootView, id);
      if (freeMonths == null) {
        break missingId;
      }

      // The layout id has underscores while the field is imageWidgetIcon, and the same holds for
      // rewarded_title and rewardedTitle, so search the layout by the id rather than the field
      // name.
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

      // The root is cast only here: a root that is not a ScrollView passes all ten lookups and
      // then fails with ClassCastException.
      return new DialogProFeaturesBinding((ScrollView) rootView, buyFeature, freeMonths,
          imageWidgetIcon, inAppPrice, rewardedTitle, rewardedVideo, subPrice, subscriptionAll,
          textPreview, whySub);
    }
    // For example, if freeMonths is the first absent view, the message ends with its resource name
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
