/*
 * Inflates the bottom_sheet_top_premium_feature layout and keeps typed references to its
 * LinearLayout root and to each child view whose id bind looks up, so callers reach those views
 * without searching the tree again. Both inflate overloads pass the new root to bind. bind looks
 * up each id in a fixed order and calls the private constructor only after all of them are found,
 * so every instance has all of its fields filled. If a lookup returns null, bind stops at that id
 * and throws a NullPointerException naming it, and no binding object is produced. All fields are
 * final, so one object stays tied to one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.divider.MaterialDivider;

public final class BottomSheetTopPremiumFeatureBinding implements ViewBinding {
  /**
   * Same object that bind received; it stays private behind getRoot, while the child views below
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyNowUnlimitedAccess;

  @NonNull
  public final MaterialDivider dividerTopPremium;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivForwardIcon;

  @NonNull
  public final ImageView ivForwardIcon1;

  @NonNull
  public final ImageView ivForwardIcon3;

  @NonNull
  public final LinearLayout llBuyNowPricing;

  @NonNull
  public final LinearLayout llSubscribeNowPricing;

  @NonNull
  public final LinearLayout llTryFree;

  @NonNull
  public final LinearLayout planPricingContainers;

  @NonNull
  public final LinearLayout subscribeNowUnlimitedAccess;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvFeatureDetails;

  @NonNull
  public final TextView tvFeaturePrice;

  @NonNull
  public final TextView tvGoldPlanDetails;

  @NonNull
  public final TextView tvGoldPlanPrice;

  @NonNull
  public final TextView tvPremiumFeatureTitle;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvTryFree;

  @NonNull
  public final TextView tvTryFreeDetails;

  @NonNull
  public final TextView tvTryFreeHours;

  @NonNull
  public final TextView tvUnlimitedAccess;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final LinearLayout watchAdAccess;

  /**
   * Private, so only code in this class can build an instance, and bind is its only caller here;
   * it copies its arguments without checking them and relies on bind having rejected null views.
   */
  private BottomSheetTopPremiumFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyNowUnlimitedAccess, @NonNull MaterialDivider dividerTopPremium,
      @NonNull ImageView ivCloseIcon, @NonNull ImageView ivForwardIcon,
      @NonNull ImageView ivForwardIcon1, @NonNull ImageView ivForwardIcon3,
      @NonNull LinearLayout llBuyNowPricing, @NonNull LinearLayout llSubscribeNowPricing,
      @NonNull LinearLayout llTryFree, @NonNull LinearLayout planPricingContainers,
      @NonNull LinearLayout subscribeNowUnlimitedAccess, @NonNull TextView tvBuyNow,
      @NonNull TextView tvFeatureDetails, @NonNull TextView tvFeaturePrice,
      @NonNull TextView tvGoldPlanDetails, @NonNull TextView tvGoldPlanPrice,
      @NonNull TextView tvPremiumFeatureTitle, @NonNull TextView tvSubscribeNow,
      @NonNull TextView tvTryFree, @NonNull TextView tvTryFreeDetails,
      @NonNull TextView tvTryFreeHours, @NonNull TextView tvUnlimitedAccess,
      @NonNull TextView tvWatchAd, @NonNull LinearLayout watchAdAccess) {
    this.rootView = rootView;
    this.buyNowUnlimitedAccess = buyNowUnlimitedAccess;
    this.dividerTopPremium = dividerTopPremium;
    this.ivCloseIcon = ivCloseIcon;
    this.ivForwardIcon = ivForwardIcon;
    this.ivForwardIcon1 = ivForwardIcon1;
    this.ivForwardIcon3 = ivForwardIcon3;
    this.llBuyNowPricing = llBuyNowPricing;
    this.llSubscribeNowPricing = llSubscribeNowPricing;
    this.llTryFree = llTryFree;
    this.planPricingContainers = planPricingContainers;
    this.subscribeNowUnlimitedAccess = subscribeNowUnlimitedAccess;
    this.tvBuyNow = tvBuyNow;
    this.tvFeatureDetails = tvFeatureDetails;
    this.tvFeaturePrice = tvFeaturePrice;
    this.tvGoldPlanDetails = tvGoldPlanDetails;
    this.tvGoldPlanPrice = tvGoldPlanPrice;
    this.tvPremiumFeatureTitle = tvPremiumFeatureTitle;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTryFree = tvTryFree;
    this.tvTryFreeDetails = tvTryFreeDetails;
    this.tvTryFreeHours = tvTryFreeHours;
    this.tvUnlimitedAccess = tvUnlimitedAccess;
    this.tvWatchAd = tvWatchAd;
    this.watchAdAccess = watchAdAccess;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view to attach or show when this layout
   * is used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not turn the root's layout attributes into
   * LayoutParams; they are only applied once the root is added to some parent.
   */
  @NonNull
  public static BottomSheetTopPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested, so parent only
    // supplies LayoutParams for the root. Passing true would make the inflater return parent, and
    // bind would then search and cast the parent instead of the new root.
    View root = inflater.inflate(R.layout.bottom_sheet_top_premium_feature, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is added before bind runs, so a failed lookup leaves it
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries the expected ids; the lookups search below rootView, so
   * the id of rootView itself is never checked.
   */
  @NonNull
  public static BottomSheetTopPremiumFeatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Checks run in field order and stop at the first gap, so if both tv_buy_now and tv_watch_ad
    // are absent, only tv_buy_now is reported.
    missingId: {
      // id is assigned before each lookup rather than passed inline because it must still hold the
      // failing id once control leaves the block.
      id = R.id.buy_now_unlimited_access;
      LinearLayout buyNowUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (buyNowUnlimitedAccess == null) {
        break missingId;
      }

      // For example, if buy_now_unlimited_access is found but divider_top_premium is not, id now
      // holds R.id.divider_top_premium and the message ends with
      // com.pelteria.app.huge80sclock:id/divider_top_premium.
      id = R.id.divider_top_premium;
      MaterialDivider dividerTopPremium = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopPremium == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      // The generic lookup result is cast to the local variable's type, so a view of another class
      // under this id throws ClassCastException here rather than reaching the missing-id path.
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon;
      ImageView ivForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon1;
      ImageView ivForwardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_forward_icon3;
      ImageView ivForwardIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_buy_now_pricing;
      LinearLayout llBuyNowPricing = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNowPricing == null) {
        break missingId;
      }

      id = R.id.ll_subscribe_now_pricing;
      LinearLayout llSubscribeNowPricing = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeNowPricing == null) {
        break missingId;
      }

      id = R.id.ll_try_free;
      LinearLayout llTryFree = ViewBindings.findChildViewById(rootView, id);
      if (llTryFree == null) {
        break missingId;
      }

      id = R.id.plan_pricing_containers;
      LinearLayout planPricingContainers = ViewBindings.findChildViewById(rootView, id);
      if (planPricingContainers == null) {
        break missingId;
      }

      id = R.id.subscribe_now_unlimited_access;
      LinearLayout subscribeNowUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNowUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_feature_details;
      TextView tvFeatureDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureDetails == null) {
        break missingId;
      }

      id = R.id.tv_feature_price;
      TextView tvFeaturePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturePrice == null) {
        break missingId;
      }

      id = R.id.tv_gold_plan_details;
      TextView tvGoldPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPlanDetails == null) {
        break missingId;
      }

      id = R.id.tv_gold_plan_price;
      TextView tvGoldPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_premium_feature_title;
      TextView tvPremiumFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      id = R.id.tv_try_free;
      TextView tvTryFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFree == null) {
        break missingId;
      }

      id = R.id.tv_try_free_details;
      TextView tvTryFreeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFreeDetails == null) {
        break missingId;
      }

      id = R.id.tv_try_free_hours;
      TextView tvTryFreeHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFreeHours == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_access;
      TextView tvUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.watch_ad_access;
      LinearLayout watchAdAccess = ViewBindings.findChildViewById(rootView, id);
      if (watchAdAccess == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView happens here, after all
      // lookups, so a root that is not a LinearLayout but has every id fails with
      // ClassCastException.
      return new BottomSheetTopPremiumFeatureBinding((LinearLayout) rootView,
          buyNowUnlimitedAccess, dividerTopPremium, ivCloseIcon, ivForwardIcon, ivForwardIcon1,
          ivForwardIcon3, llBuyNowPricing, llSubscribeNowPricing, llTryFree, planPricingContainers,
          subscribeNowUnlimitedAccess, tvBuyNow, tvFeatureDetails, tvFeaturePrice,
          tvGoldPlanDetails, tvGoldPlanPrice, tvPremiumFeatureTitle, tvSubscribeNow, tvTryFree,
          tvTryFreeDetails, tvTryFreeHours, tvUnlimitedAccess, tvWatchAd, watchAdAccess);
    }
    // Turns the numeric id into its resource name, e.g.
    // "com.pelteria.app.huge80sclock:id/tv_watch_ad", so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle this must catch NullPointerException; nothing is returned for a partial
    // layout, and the message is the fixed prefix joined to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
