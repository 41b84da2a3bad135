/*
 * Fills the premium upsell screen's plan text views from string properties and batches the updates
 * through a bitmask of dirty flags. Each setter stores its value, sets one bit under the object
 * lock, reports the property change and asks for a rebind. executeBindings later copies and clears
 * the mask, then rewrites only the text views whose property bit or full-refresh bit 0x800 is set.
 * The constructor maps the inflated layout into a 42-slot array and hands the views to the
 * superclass. It then clears the tags on the root and the ten written text views, and forces a
 * full refresh.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelteria.app.huge80sclock.R;

public class ActivityNewUxupsellPremiumMoreBindingImpl extends ActivityNewUxupsellPremiumMoreBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource ID to its slot in the bindings array, which fills slots 11 to
        // 41. Slots 0 to 10 are not listed here; they hold the root and the ten text views whose
        // tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_cvToolbar, 11);
        sViewsWithIds.put(R.id.imgBack, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.free_lay, 16);
        sViewsWithIds.put(R.id.txtJoin, 17);
        sViewsWithIds.put(R.id.clPlans, 18);
        sViewsWithIds.put(R.id.un_th, 19);
        sViewsWithIds.put(R.id.cl_standard_plan, 20);
        sViewsWithIds.put(R.id.iv_standard_plan_check, 21);
        sViewsWithIds.put(R.id.tv_standard_plan_title, 22);
        sViewsWithIds.put(R.id.ll__standard_offer_layout, 23);
        sViewsWithIds.put(R.id.tv_price_tag_standard, 24);
        sViewsWithIds.put(R.id.iv_arrow_standard, 25);
        sViewsWithIds.put(R.id.cl_gold_plan, 26);
        sViewsWithIds.put(R.id.iv_gold_plan_check, 27);
        sViewsWithIds.put(R.id.tv_gold_plan_title, 28);
        sViewsWithIds.put(R.id.ll_offer_layout, 29);
        sViewsWithIds.put(R.id.tv_price_tag_gold, 30);
        sViewsWithIds.put(R.id.iv_arrow_gold, 31);
        sViewsWithIds.put(R.id.content, 32);
        sViewsWithIds.put(R.id.llMain, 33);
        sViewsWithIds.put(R.id.txtBenifits, 34);
        sViewsWithIds.put(R.id.llBenifits, 35);
        sViewsWithIds.put(R.id.tvuserReview, 36);
        sViewsWithIds.put(R.id.rvUserReviews, 37);
        sViewsWithIds.put(R.id.viewone, 38);
        sViewsWithIds.put(R.id.tv_cancellation_terms, 39);
        sViewsWithIds.put(R.id.btn_CTA, 40);
        sViewsWithIds.put(R.id.tv_cta_button_text, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNewUxupsellPremiumMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the bindings array length: the highest slot used is 41, so indexes 0 through 41
        // each hold a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityNewUxupsellPremiumMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, followed by
        // the views in the superclass constructor's parameter order. Each cast must match the
        // view's type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[38]
            );
        // Slot 0 is the layout root, which only this class keeps a field for.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the root and of each text view that executeBindings writes to.
        this.mboundView0.setTag(null);
        this.tvGoldOriginalPrice.setTag(null);
        this.tvGoldPlanOfferDiscountTag.setTag(null);
        this.tvGoldPlanOfferValidity.setTag(null);
        this.tvHighlightTagGold.setTag(null);
        this.tvHighlightTagStandard.setTag(null);
        this.tvPriceGold.setTag(null);
        this.tvPriceStandard.setTag(null);
        this.tvPriceStandardOriginalPrice.setTag(null);
        this.tvStandardPlanOfferDiscountTag.setTag(null);
        this.tvStandardPlanOfferValidity.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs last, once every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. Bit 0x800 alone is the
                // full-refresh flag, and every mask test in executeBindings includes it, so all
                // ten text views are rewritten on the next pass. This also discards the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, which holds from a setter or invalidateAll until
            // the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable ID to its setter. Each branch casts to String, so a non-String value
        // for a known ID throws ClassCastException. An unknown ID changes nothing and makes the
        // method return false.
        boolean variableSet = true;
        if (5 == variableId) {
            setGoldPlanOriginalPrice((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setStandardOfferDiscount((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setStandardHighlightTag((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setGoldOfferDiscount((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setGoldOfferValidity((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setGoldHighlightTag((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setStandardOfferValidity((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setLifetimePlanPrice((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setNumberOfDays((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setStandardPlanOriginalPrice((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAnnualPlanPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoldPlanOriginalPrice(@Nullable java.lang.String GoldPlanOriginalPrice) {
        // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the mask,
        // so the bit cannot be lost mid-pass. The ID given to notifyPropertyChanged is the one
        // setVariable routes here. requestRebind schedules executeBindings rather than writing the
        // view at once.
        this.mGoldPlanOriginalPrice = GoldPlanOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStandardOfferDiscount(@Nullable java.lang.String StandardOfferDiscount) {
        // Same pattern with bit 0x2 and ID 14; the value ends up in
        // tvStandardPlanOfferDiscountTag.
        this.mStandardOfferDiscount = StandardOfferDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStandardHighlightTag(@Nullable java.lang.String StandardHighlightTag) {
        // Bit 0x4 and ID 13; shown in tvHighlightTagStandard.
        this.mStandardHighlightTag = StandardHighlightTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setGoldOfferDiscount(@Nullable java.lang.String GoldOfferDiscount) {
        // Bit 0x8 and ID 3; shown in tvGoldPlanOfferDiscountTag.
        this.mGoldOfferDiscount = GoldOfferDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGoldOfferValidity(@Nullable java.lang.String GoldOfferValidity) {
        // Bit 0x10 and ID 4; shown in tvGoldPlanOfferValidity.
        this.mGoldOfferValidity = GoldOfferValidity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGoldHighlightTag(@Nullable java.lang.String GoldHighlightTag) {
        // Bit 0x20 and ID 2; shown in tvHighlightTagGold.
        this.mGoldHighlightTag = GoldHighlightTag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStandardOfferValidity(@Nullable java.lang.String StandardOfferValidity) {
        // Bit 0x40 and ID 15; shown in tvStandardPlanOfferValidity.
        this.mStandardOfferValidity = StandardOfferValidity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setLifetimePlanPrice(@Nullable java.lang.String LifetimePlanPrice) {
        // Bit 0x80 and ID 6; shown in tvPriceGold.
        this.mLifetimePlanPrice = LifetimePlanPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setNumberOfDays(@Nullable java.lang.String NumberOfDays) {
        this.mNumberOfDays = NumberOfDays;
    }
    @Override
    public void setStandardPlanOriginalPrice(@Nullable java.lang.String StandardPlanOriginalPrice) {
        // Bit 0x200 and ID 16; shown in tvPriceStandardOriginalPrice.
        this.mStandardPlanOriginalPrice = StandardPlanOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAnnualPlanPrice(@Nullable java.lang.String AnnualPlanPrice) {
        // Bit 0x400 and ID 1; shown in tvPriceStandard.
        this.mAnnualPlanPrice = AnnualPlanPrice;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given zero local fields, so no observed object can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setter that runs during this pass
            // sets its bit for the next pass instead of having it wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // goldPlanOriginalPrice
        java.lang.String goldPlanOriginalPrice = mGoldPlanOriginalPrice;
        // standardOfferDiscount
        java.lang.String standardOfferDiscount = mStandardOfferDiscount;
        // standardHighlightTag
        java.lang.String standardHighlightTag = mStandardHighlightTag;
        // goldOfferDiscount
        java.lang.String goldOfferDiscount = mGoldOfferDiscount;
        // goldOfferValidity
        java.lang.String goldOfferValidity = mGoldOfferValidity;
        // goldHighlightTag
        java.lang.String goldHighlightTag = mGoldHighlightTag;
        // standardOfferValidity
        java.lang.String standardOfferValidity = mStandardOfferValidity;
        // lifetimePlanPrice
        java.lang.String lifetimePlanPrice = mLifetimePlanPrice;
        // standardPlanOriginalPrice
        java.lang.String standardPlanOriginalPrice = mStandardPlanOriginalPrice;
        // annualPlanPrice
        java.lang.String annualPlanPrice = mAnnualPlanPrice;
        // Each test pairs one property bit with the full-refresh bit 0x800. Example: after only
        // setGoldOfferDiscount, the mask is 0x8. Here 0x801 & 0x8 is zero, so this write is
        // skipped, while the 0x808 test below is nonzero and updates the discount tag.
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldOriginalPrice, goldPlanOriginalPrice);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldPlanOfferDiscountTag, goldOfferDiscount);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldPlanOfferValidity, goldOfferValidity);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlightTagGold, goldHighlightTag);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlightTagStandard, standardHighlightTag);
        }
        // 0x880 is bit 0x80 (lifetimePlanPrice) plus 0x800; the lifetime price goes to the gold
        // price view.
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceGold, lifetimePlanPrice);
        }
        // 0xc00 is 0x400 (annualPlanPrice) plus 0x800; the annual price goes to the standard price
        // view.
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceStandard, annualPlanPrice);
        }
        // 0xa00 is 0x200 (standardPlanOriginalPrice) plus 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceStandardOriginalPrice, standardPlanOriginalPrice);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardPlanOfferDiscountTag, standardOfferDiscount);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardPlanOfferValidity, standardOfferValidity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goldPlanOriginalPrice
        flag 1 (0x2L): standardOfferDiscount
        flag 2 (0x4L): standardHighlightTag
        flag 3 (0x8L): goldOfferDiscount
        flag 4 (0x10L): goldOfferValidity
        flag 5 (0x20L): goldHighlightTag
        flag 6 (0x40L): standardOfferValidity
        flag 7 (0x80L): lifetimePlanPrice
        flag 8 (0x100L): numberOfDays
        flag 9 (0x200L): standardPlanOriginalPrice
        flag 10 (0x400L): annualPlanPrice
        flag 11 (0x800L): null
    flag mapping end*/
}
