/*
 * Declares the data-binding class for the activity_new_uxupsell_premium layout. It holds final
 * fields for the layout's views and ten nullable bindable strings for prices, discount tags,
 * validity texts and highlight tags. The setters are abstract, so how a value is stored and shown
 * is left to a concrete subclass, while the getters here only return the stored field. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A caller inflates or binds first
 * and then calls the setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

/**
 * Abstract because its setters have no body. Instances come from the inflate and bind methods
 * below, which return a concrete subclass that the data-binding library picks from the layout id.
 */
public abstract class ActivityNewUxupsellPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnBuyNow;

  @NonNull
  public final TextView cdFeature1;

  @NonNull
  public final TextView cdFeature2;

  @NonNull
  public final TextView cdFeature3;

  @NonNull
  public final TextView cdFeature4;

  @NonNull
  public final ConstraintLayout clAnnualPlan;

  @NonNull
  public final ConstraintLayout clLifetimePlan;

  @NonNull
  public final TextView extendTime;

  @NonNull
  public final LinearLayout freeLay;

  @NonNull
  public final LottieAnimationView icAnimation;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivArrowGold;

  @NonNull
  public final ImageView ivArrowStandard;

  @NonNull
  public final ImageView ivGoldPlanCheck;

  @NonNull
  public final ImageView ivStandardPlanCheck;

  @NonNull
  public final LottieAnimationView lavAdLoadProgress;

  @NonNull
  public final LinearLayout llDividerOr;

  @NonNull
  public final LinearLayout llExtendUsageTime;

  @NonNull
  public final LinearLayout llLoadingRewardAd;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llOfferLayout;

  @NonNull
  public final LinearLayout llStandardOfferLayout;

  @NonNull
  public final ScrollView svPaywall;

  @NonNull
  public final TextView tvAdExtendText;

  @NonNull
  public final TextView tvAnnualPlanTitle;

  @NonNull
  public final TextView tvCtaButtonText;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final TextView tvGoldOriginalPrice;

  @NonNull
  public final TextView tvGoldPlanOfferDiscountTag;

  @NonNull
  public final TextView tvGoldPlanOfferValidity;

  @NonNull
  public final TextView tvHighlightTagGold;

  @NonNull
  public final TextView tvHighlightTagStandard;

  @NonNull
  public final TextView tvLifetimePlanTitle;

  @NonNull
  public final TextView tvPlanProperties;

  @NonNull
  public final TextView tvPriceGold;

  @NonNull
  public final TextView tvPriceStandard;

  @NonNull
  public final TextView tvPriceStandardOriginalPrice;

  @NonNull
  public final TextView tvPriceTagGold;

  @NonNull
  public final TextView tvPriceTagStandard;

  @NonNull
  public final TextView tvSeeMoreDetails;

  @NonNull
  public final TextView tvStandardPlanOfferDiscountTag;

  @NonNull
  public final TextView tvStandardPlanOfferValidity;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout unTh;

  @NonNull
  public final TextView watchTxt;

  @Nullable
  @Bindable
  protected String mGoldOfferDiscount;

  @Nullable
  @Bindable
  protected String mStandardOfferDiscount;

  @Nullable
  @Bindable
  protected String mStandardOfferValidity;

  @Nullable
  @Bindable
  protected String mGoldOfferValidity;

  @Nullable
  @Bindable
  protected String mGoldHighlightTag;

  @Nullable
  @Bindable
  protected String mStandardPlanOriginalPrice;

  @Nullable
  @Bindable
  protected String mGoldPlanOriginalPrice;

  @Nullable
  @Bindable
  protected String mStandardHighlightTag;

  @Nullable
  @Bindable
  protected String mLifetimePlanPrice;

  @Nullable
  @Bindable
  protected String mAnnualPlanPrice;

  /**
   * Receives every view already resolved from the layout. _bindingComponent is the component given
   * to inflate or bind, and it is passed to ViewDataBinding unchanged along with _root and
   * _localFieldCount. The fields are assigned after super because Java requires the superclass
   * constructor to run first.
   */
  protected ActivityNewUxupsellPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnBuyNow, TextView cdFeature1, TextView cdFeature2,
      TextView cdFeature3, TextView cdFeature4, ConstraintLayout clAnnualPlan,
      ConstraintLayout clLifetimePlan, TextView extendTime, LinearLayout freeLay,
      LottieAnimationView icAnimation, ImageView icClose, ImageView ivArrowGold,
      ImageView ivArrowStandard, ImageView ivGoldPlanCheck, ImageView ivStandardPlanCheck,
      LottieAnimationView lavAdLoadProgress, LinearLayout llDividerOr,
      LinearLayout llExtendUsageTime, LinearLayout llLoadingRewardAd, ConstraintLayout llMain,
      LinearLayout llOfferLayout, LinearLayout llStandardOfferLayout, ScrollView svPaywall,
      TextView tvAdExtendText, TextView tvAnnualPlanTitle, TextView tvCtaButtonText,
      TextView tvFooterText, TextView tvGoldOriginalPrice, TextView tvGoldPlanOfferDiscountTag,
      TextView tvGoldPlanOfferValidity, TextView tvHighlightTagGold, TextView tvHighlightTagStandard,
      TextView tvLifetimePlanTitle, TextView tvPlanProperties, TextView tvPriceGold,
      TextView tvPriceStandard, TextView tvPriceStandardOriginalPrice, TextView tvPriceTagGold,
      TextView tvPriceTagStandard, TextView tvSeeMoreDetails, TextView tvStandardPlanOfferDiscountTag,
      TextView tvStandardPlanOfferValidity, TextView tvText, LinearLayout unTh, TextView watchTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.cdFeature1 = cdFeature1;
    this.cdFeature2 = cdFeature2;
    this.cdFeature3 = cdFeature3;
    this.cdFeature4 = cdFeature4;
    this.clAnnualPlan = clAnnualPlan;
    this.clLifetimePlan = clLifetimePlan;
    this.extendTime = extendTime;
    this.freeLay = freeLay;
    this.icAnimation = icAnimation;
    this.icClose = icClose;
    this.ivArrowGold = ivArrowGold;
    this.ivArrowStandard = ivArrowStandard;
    this.ivGoldPlanCheck = ivGoldPlanCheck;
    this.ivStandardPlanCheck = ivStandardPlanCheck;
    this.lavAdLoadProgress = lavAdLoadProgress;
    this.llDividerOr = llDividerOr;
    this.llExtendUsageTime = llExtendUsageTime;
    this.llLoadingRewardAd = llLoadingRewardAd;
    this.llMain = llMain;
    this.llOfferLayout = llOfferLayout;
    this.llStandardOfferLayout = llStandardOfferLayout;
    this.svPaywall = svPaywall;
    this.tvAdExtendText = tvAdExtendText;
    this.tvAnnualPlanTitle = tvAnnualPlanTitle;
    this.tvCtaButtonText = tvCtaButtonText;
    this.tvFooterText = tvFooterText;
    this.tvGoldOriginalPrice = tvGoldOriginalPrice;
    this.tvGoldPlanOfferDiscountTag = tvGoldPlanOfferDiscountTag;
    this.tvGoldPlanOfferValidity = tvGoldPlanOfferValidity;
    this.tvHighlightTagGold = tvHighlightTagGold;
    this.tvHighlightTagStandard = tvHighlightTagStandard;
    this.tvLifetimePlanTitle = tvLifetimePlanTitle;
    this.tvPlanProperties = tvPlanProperties;
    this.tvPriceGold = tvPriceGold;
    this.tvPriceStandard = tvPriceStandard;
    this.tvPriceStandardOriginalPrice = tvPriceStandardOriginalPrice;
    this.tvPriceTagGold = tvPriceTagGold;
    this.tvPriceTagStandard = tvPriceTagStandard;
    this.tvSeeMoreDetails = tvSeeMoreDetails;
    this.tvStandardPlanOfferDiscountTag = tvStandardPlanOfferDiscountTag;
    this.tvStandardPlanOfferValidity = tvStandardPlanOfferValidity;
    this.tvText = tvText;
    this.unTh = unTh;
    this.watchTxt = watchTxt;
  }

  /**
   * Each setter is abstract and its getter only reads the field. A value is returned by
   * getGoldOfferDiscount only if the subclass's setter stored it in mGoldOfferDiscount, and before
   * any set call the getter returns null.
   */
  public abstract void setGoldOfferDiscount(@Nullable String goldOfferDiscount);

  @Nullable
  public String getGoldOfferDiscount() {
    return mGoldOfferDiscount;
  }

  public abstract void setStandardOfferDiscount(@Nullable String standardOfferDiscount);

  @Nullable
  public String getStandardOfferDiscount() {
    return mStandardOfferDiscount;
  }

  public abstract void setStandardOfferValidity(@Nullable String standardOfferValidity);

  @Nullable
  public String getStandardOfferValidity() {
    return mStandardOfferValidity;
  }

  public abstract void setGoldOfferValidity(@Nullable String goldOfferValidity);

  @Nullable
  public String getGoldOfferValidity() {
    return mGoldOfferValidity;
  }

  public abstract void setGoldHighlightTag(@Nullable String goldHighlightTag);

  @Nullable
  public String getGoldHighlightTag() {
    return mGoldHighlightTag;
  }

  public abstract void setStandardPlanOriginalPrice(@Nullable String standardPlanOriginalPrice);

  @Nullable
  public String getStandardPlanOriginalPrice() {
    return mStandardPlanOriginalPrice;
  }

  public abstract void setGoldPlanOriginalPrice(@Nullable String goldPlanOriginalPrice);

  @Nullable
  public String getGoldPlanOriginalPrice() {
    return mGoldPlanOriginalPrice;
  }

  public abstract void setStandardHighlightTag(@Nullable String standardHighlightTag);

  @Nullable
  public String getStandardHighlightTag() {
    return mStandardHighlightTag;
  }

  public abstract void setLifetimePlanPrice(@Nullable String lifetimePlanPrice);

  @Nullable
  public String getLifetimePlanPrice() {
    return mLifetimePlanPrice;
  }

  /**
   * The last of the ten variable pairs. Like the others, the getter below returns whatever the
   * subclass last stored, which may be null.
   */
  public abstract void setAnnualPlanPrice(@Nullable String annualPlanPrice);

  @Nullable
  public String getAnnualPlanPrice() {
    return mAnnualPlanPrice;
  }

  @NonNull
  public static ActivityNewUxupsellPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent with the default component, which is the same as
    // inflate(inflater, null, false, DataBindingUtil.getDefaultComponent()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewUxupsellPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so callers
    // that avoid deprecated methods still share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewUxupsellPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding library and returns the binding
    // for this layout id. The type argument fixes the return type, so the caller gets this class
    // rather than a plain ViewDataBinding.
    return ViewDataBinding.<ActivityNewUxupsellPremiumBinding>inflateInternal(inflater, R.layout.activity_new_uxupsell_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewUxupsellPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching, so the tree is returned
    // detached.
    return ViewDataBinding.<ActivityNewUxupsellPremiumBinding>inflateInternal(inflater, R.layout.activity_new_uxupsell_premium, null, false, component);
  }

  public static ActivityNewUxupsellPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUxupsellPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind resolves the view against this layout id and returns a
    // ViewDataBinding, which is cast to this type. The layout id tells the library which binding
    // class to build for the view.
    return (ActivityNewUxupsellPremiumBinding)bind(component, view, R.layout.activity_new_uxupsell_premium);
  }
}
