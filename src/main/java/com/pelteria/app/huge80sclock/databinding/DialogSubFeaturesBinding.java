/*
 * Collects the seven named children of the dialog_sub_features layout, three text views, two image
 * views and two linear layouts, under a ScrollView root. inflate builds the tree, attaches it to
 * parent only on request, and passes the root to bind. bind resolves every child id in turn and
 * constructs the binding only when all were found. Otherwise it throws, naming the first id the
 * tree lacked.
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

public final class DialogSubFeaturesBinding implements ViewBinding {
  /**
   * Root view of the layout, a ScrollView, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView freeMonths;

  @NonNull
  public final ImageView imageWidgetIcon;

  @NonNull
  public final TextView rewardedTitle;

  @NonNull
  public final LinearLayout rewardedVideo;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final LinearLayout subscriptionAll;

  @NonNull
  public final ImageView whySub;

  private DialogSubFeaturesBinding(@NonNull ScrollView rootView, @NonNull TextView freeMonths,
      @NonNull ImageView imageWidgetIcon, @NonNull TextView rewardedTitle,
      @NonNull LinearLayout rewardedVideo, @NonNull TextView subPrice,
      @NonNull LinearLayout subscriptionAll, @NonNull ImageView whySub) {
    this.rootView = rootView;
    this.freeMonths = freeMonths;
    this.imageWidgetIcon = imageWidgetIcon;
    this.rewardedTitle = rewardedTitle;
    this.rewardedVideo = rewardedVideo;
    this.subPrice = subPrice;
    this.subscriptionAll = subscriptionAll;
    this.whySub = whySub;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sub_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips construction and leaves id set to the view that was
    // not found, which the message below reports.
    missingId: {
      id = R.id.freeMonths;
      TextView freeMonths = ViewBindings.findChildViewById(rootView, id);
      if (freeMonths == null) {
        break missingId;
      }

      // The field names are camel case, but this id and rewarded_title use underscores, so the id
      // constant, not the field name, must match the layout when either is renamed.
      id = R.id.image_widget_icon;
      ImageView imageWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWidgetIcon == null) {
        break missingId;
      }

      id = R.id.rewarded_title;
      TextView rewardedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardedTitle == null) {
        break missingId;
      }

      id = R.id.rewardedVideo;
      // Bound as LinearLayout, so this view must keep that class or a subclass in the layout, or
      // the lookup throws ClassCastException.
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

      id = R.id.whySub;
      ImageView whySub = ViewBindings.findChildViewById(rootView, id);
      if (whySub == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all seven children are found, so a wrong root
      // class surfaces as ClassCastException here.
      return new DialogSubFeaturesBinding((ScrollView) rootView, freeMonths, imageWidgetIcon,
          rewardedTitle, rewardedVideo, subPrice, subscriptionAll, whySub);
    }
    // getResourceName resolves the id to its package:type/name form, for example a name ending in
    // id/whySub, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
