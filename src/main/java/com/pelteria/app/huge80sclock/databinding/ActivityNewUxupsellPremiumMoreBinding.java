/*
 * Declares the binding contract for the activity_new_uxupsell_premium_more layout: final
 * references to its views, which the constructor fills once, plus bindable String values that each
 * have a getter and an abstract setter. A concrete subclass supplies the setters and decides how
 * the values reach the views. Callers obtain an instance through the static inflate overloads,
 * which build the layout tree, or through bind, which wraps a view already inflated from this
 * layout. The getters only return the last stored field, so they are null until a setter stores
 * something.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract: it holds the view references and the value fields, while a subclass writes the fields
 * and updates the UI.
 */
public abstract class ActivityNewUxupsellPremiumMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnCTA;

  @NonNull
  public final ConstraintLayout clGoldPlan;

  @NonNull
  public final ConstraintLayout clPlans;

  @NonNull
  public final ConstraintLayout clStandardPlan;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RelativeLayout freeLay;

  @NonNull
  public final ConstraintLayout idCvToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivArrowGold;

  @NonNull
  public final ImageView ivArrowStandard;

  @NonNull
  public final ImageView ivGoldPlanCheck;

  @NonNull
  public final ImageView ivStandardPlanCheck;

  @NonNull
  public final LinearLayout llBenifits;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llOfferLayout;

  @NonNull
  public final LinearLayout llStandardOfferLayout;

  @NonNull
  public final RecyclerView rvUserReviews;

  @NonNull
  public final TextView tvCancellationTerms;

  @NonNull
  public final TextView tvCtaButtonText;

  @NonNull
  public final TextView tvGoldOriginalPrice;

  @NonNull
  public final TextView tvGoldPlanOfferDiscountTag;

  @NonNull
  public final TextView tvGoldPlanOfferValidity;

  @NonNull
  public final TextView tvGoldPlanTitle;

  @NonNull
  public final TextView tvHighlightTagGold;

  @NonNull
  public final TextView tvHighlightTagStandard;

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
  public final TextView tvStandardPlanOfferDiscountTag;

  @NonNull
  public final TextView tvStandardPlanOfferValidity;

  @NonNull
  public final TextView tvStandardPlanTitle;

  @NonNull
  public final TextView tvuserReview;

  @NonNull
  public final TextView txtBenifits;

  @NonNull
  public final TextView txtJoin;

  @NonNull
  public final LinearLayout unTh;

  @NonNull
  public final View viewone;

  /**
   * Protected so subclass setters can write them directly; each getter below returns the field as
   * stored, with no copy or default.
   */
  @Bindable
  protected String mGoldPlanOriginalPrice;

  /**
   * Unlike the other values, its name ties it to no view field in this class; how it is shown
   * depends wholly on the subclass.
   */
  @Bindable
  protected String mNumberOfDays;

  @Bindable
  protected String mStandardOfferDiscount;

  @Bindable
  protected String mStandardHighlightTag;

  @Bindable
  protected String mGoldOfferDiscount;

  @Bindable
  protected String mGoldOfferValidity;

  @Bindable
  protected String mGoldHighlightTag;

  @Bindable
  protected String mStandardOfferValidity;

  @Bindable
  protected String mLifetimePlanPrice;

  @Bindable
  protected String mStandardPlanOriginalPrice;

  @Bindable
  protected String mAnnualPlanPrice;

  /**
   * The parameter order must match the call a subclass makes. Many neighbours share a type, for
   * example the many TextViews, so swapping two compiles cleanly but wires the wrong views.
   */
  protected ActivityNewUxupsellPremiumMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout btnCTA,
      ConstraintLayout clGoldPlan, ConstraintLayout clPlans, ConstraintLayout clStandardPlan,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout container, NestedScrollView content,
      RelativeLayout freeLay, ConstraintLayout idCvToolbar, ImageView imgBack, ImageView ivArrowGold,
      ImageView ivArrowStandard, ImageView ivGoldPlanCheck, ImageView ivStandardPlanCheck,
      LinearLayout llBenifits, ConstraintLayout llMain, LinearLayout llOfferLayout,
      LinearLayout llStandardOfferLayout, RecyclerView rvUserReviews, TextView tvCancellationTerms,
      TextView tvCtaButtonText, TextView tvGoldOriginalPrice, TextView tvGoldPlanOfferDiscountTag,
      TextView tvGoldPlanOfferValidity, TextView tvGoldPlanTitle, TextView tvHighlightTagGold,
      TextView tvHighlightTagStandard, TextView tvPriceGold, TextView tvPriceStandard,
      TextView tvPriceStandardOriginalPrice, TextView tvPriceTagGold, TextView tvPriceTagStandard,
      TextView tvStandardPlanOfferDiscountTag, TextView tvStandardPlanOfferValidity,
      TextView tvStandardPlanTitle, TextView tvuserReview, TextView txtBenifits, TextView txtJoin,
      LinearLayout unTh, View viewone) {
    // Must run before the field assignments, as Java requires. _localFieldCount sizes the
    // superclass's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCTA = btnCTA;
    this.clGoldPlan = clGoldPlan;
    this.clPlans = clPlans;
    this.clStandardPlan = clStandardPlan;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.content = content;
    this.freeLay = freeLay;
    this.idCvToolbar = idCvToolbar;
    this.imgBack = imgBack;
    this.ivArrowGold = ivArrowGold;
    this.ivArrowStandard = ivArrowStandard;
    this.ivGoldPlanCheck = ivGoldPlanCheck;
    this.ivStandardPlanCheck = ivStandardPlanCheck;
    this.llBenifits = llBenifits;
    this.llMain = llMain;
    this.llOfferLayout = llOfferLayout;
    this.llStandardOfferLayout = llStandardOfferLayout;
    this.rvUserReviews = rvUserReviews;
    this.tvCancellationTerms = tvCancellationTerms;
    this.tvCtaButtonText = tvCtaButtonText;
    this.tvGoldOriginalPrice = tvGoldOriginalPrice;
    this.tvGoldPlanOfferDiscountTag = tvGoldPlanOfferDiscountTag;
    this.tvGoldPlanOfferValidity = tvGoldPlanOfferValidity;
    this.tvGoldPlanTitle = tvGoldPlanTitle;
    this.tvHighlightTagGold = tvHighlightTagGold;
    this.tvHighlightTagStandard = tvHighlightTagStandard;
    this.tvPriceGold = tvPriceGold;
    this.tvPriceStandard = tvPriceStandard;
    this.tvPriceStandardOriginalPrice = tvPriceStandardOriginalPrice;
    this.tvPriceTagGold = tvPriceTagGold;
    this.tvPriceTagStandard = tvPriceTagStandard;
    this.tvStandardPlanOfferDiscountTag = tvStandardPlanOfferDiscountTag;
    this.tvStandardPlanOfferValidity = tvStandardPlanOfferValidity;
    this.tvStandardPlanTitle = tvStandardPlanTitle;
    this.tvuserReview = tvuserReview;
    this.txtBenifits = txtBenifits;
    this.txtJoin = txtJoin;
    this.unTh = unTh;
    this.viewone = viewone;
  }

  /**
   * The getter paired with each abstract setter sees a new value as soon as the subclass writes
   * the protected field, whether or not the views have been rebound yet.
   */
  public abstract void setGoldPlanOriginalPrice(@Nullable String GoldPlanOriginalPrice);

  @Nullable
  public String getGoldPlanOriginalPrice() {
    return mGoldPlanOriginalPrice;
  }

  /**
   * Same getter and setter pattern as the other values; nothing here gives a default when the
   * value is unset.
   */
  public abstract void setNumberOfDays(@Nullable String NumberOfDays);

  @Nullable
  public String getNumberOfDays() {
    return mNumberOfDays;
  }

  public abstract void setStandardOfferDiscount(@Nullable String StandardOfferDiscount);

  @Nullable
  public String getStandardOfferDiscount() {
    return mStandardOfferDiscount;
  }

  public abstract void setStandardHighlightTag(@Nullable String StandardHighlightTag);

  @Nullable
  public String getStandardHighlightTag() {
    return mStandardHighlightTag;
  }

  public abstract void setGoldOfferDiscount(@Nullable String GoldOfferDiscount);

  @Nullable
  public String getGoldOfferDiscount() {
    return mGoldOfferDiscount;
  }

  public abstract void setGoldOfferValidity(@Nullable String GoldOfferValidity);

  @Nullable
  public String getGoldOfferValidity() {
    return mGoldOfferValidity;
  }

  public abstract void setGoldHighlightTag(@Nullable String GoldHighlightTag);

  @Nullable
  public String getGoldHighlightTag() {
    return mGoldHighlightTag;
  }

  public abstract void setStandardOfferValidity(@Nullable String StandardOfferValidity);

  @Nullable
  public String getStandardOfferValidity() {
    return mStandardOfferValidity;
  }

  public abstract void setLifetimePlanPrice(@Nullable String LifetimePlanPrice);

  @Nullable
  public String getLifetimePlanPrice() {
    return mLifetimePlanPrice;
  }

  /**
   * Getters never touch the views, so they are cheap and can be called before any binding pass has
   * run.
   */
  public abstract void setStandardPlanOriginalPrice(@Nullable String StandardPlanOriginalPrice);

  @Nullable
  public String getStandardPlanOriginalPrice() {
    return mStandardPlanOriginalPrice;
  }

  public abstract void setAnnualPlanPrice(@Nullable String AnnualPlanPrice);

  @Nullable
  public String getAnnualPlanPrice() {
    return mAnnualPlanPrice;
  }

  /**
   * Uses the default data binding component, so any binding adapters that need a component resolve
   * against it.
   */
  @NonNull
  public static ActivityNewUxupsellPremiumMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false. The result is detached, and no parent layout
   * params are applied to its root.
   */
  @NonNull
  @Deprecated
  public static ActivityNewUxupsellPremiumMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewUxupsellPremiumMoreBinding>inflateInternal(inflater, R.layout.activity_new_uxupsell_premium_more, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params for the new tree's top view.
   */
  @NonNull
  public static ActivityNewUxupsellPremiumMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component variant that the overload above forwards to; a null component passes
   * null on.
   */
  @NonNull
  @Deprecated
  public static ActivityNewUxupsellPremiumMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewUxupsellPremiumMoreBinding>inflateInternal(inflater, R.layout.activity_new_uxupsell_premium_more, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static ActivityNewUxupsellPremiumMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed with the view tells the data binding layer which binding class to build,
   * and the result is cast to this type.
   */
  @Deprecated
  public static ActivityNewUxupsellPremiumMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewUxupsellPremiumMoreBinding)bind(component, view, R.layout.activity_new_uxupsell_premium_more);
  }
}
