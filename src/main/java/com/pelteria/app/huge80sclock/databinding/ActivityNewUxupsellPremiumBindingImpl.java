/*
 * Shows ten nullable String values in ten TextViews of a paywall layout, and tracks which of them
 * need redrawing with a bitmask. Each setter stores its value and sets one bit in mDirtyFlags
 * under the object lock. It then notifies property listeners and requests a rebind.
 * executeBindings later copies and clears the mask, and writes only the texts whose own bit, or
 * the 0x400 full-refresh bit set by invalidateAll, is set. The constructor maps the view tree into
 * a 45-slot array, passes the slots to the superclass, clears the bound views' tags and marks
 * everything dirty, so the first pass writes every text.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewUxupsellPremiumBindingImpl extends ActivityNewUxupsellPremiumBinding  {

    /**
     * No included sub-layouts exist, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; the slot numbers here must match the
     * indices the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 11 to 44, while the constructor also reads slots 0 to 10, so
        // the array passed around must hold 45 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.llMain, 11);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ic_close, 12);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ic_animation, 13);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.free_lay, 14);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.extend_time, 15);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.watch_txt, 16);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ll_extend_usage_time, 17);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_ad_extend_text, 18);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ll_loading_reward_ad, 19);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.lav_ad_load_progress, 20);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ll_divider_or, 21);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tvText, 22);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_plan_properties, 23);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_see_more_details, 24);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cd_feature_1, 25);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cd_feature_2, 26);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cd_feature_3, 27);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cd_feature_4, 28);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.un_th, 29);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cl_annual_plan, 30);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.iv_standard_plan_check, 31);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_annual_plan_title, 32);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ll__standard_offer_layout, 33);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_price_tag_standard, 34);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.iv_arrow_standard, 35);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.cl_lifetime_plan, 36);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.iv_gold_plan_check, 37);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_lifetime_plan_title, 38);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.ll_offer_layout, 39);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_price_tag_gold, 40);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.iv_arrow_gold, 41);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.btn_buy_now, 42);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_cta_button_text, 43);
        sViewsWithIds.put(com.pelteria.app.huge80sclock.R.id.tv_footer_text, 44);
    }

    /**
     * Bit i is set when value i changed, as listed in the flag mapping at the end; bit 10 (0x400)
     * means refresh everything. Starts at all ones, and the constructor's invalidateAll replaces
     * that with 0x400. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's tree and fills a 45-slot array; the count 45 must exceed the
     * highest slot used (44), or the constructor's reads fail.
     */
    public ActivityNewUxupsellPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local observable fields, which is why onFieldChange has nothing to handle. Each
     * slot is cast to the widget type the superclass expects, so a layout whose view types differ
     * fails here with a ClassCastException.
     */
    private ActivityNewUxupsellPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[16]
            );
        // The views found through their layout tags during mapBindings have those tags cleared
        // here, leaving the tags free for other use.
        this.svPaywall.setTag(null);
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
        // Stores this binding on the root view, so a later lookup on the same root can return it.
        setRootTag(root);
        // Must come after every field above is assigned, because it can schedule executeBindings,
        // which reads those view fields.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending per-value bits are replaced by 0x400. Every mask in
     * executeBindings includes 0x400, so all ten texts are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is still set; only executeBindings clears the mask, and
     * no child bindings exist to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to the matching setter and returns false for any other id,
     * leaving state unchanged. Null is accepted, but a non-String value throws ClassCastException
     * at the cast. Example: setVariable(6, "9.99") calls setLifetimePlanPrice and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setGoldPlanOriginalPrice((String) variable);
        }
        else if (14 == variableId) {
            setStandardOfferDiscount((String) variable);
        }
        else if (13 == variableId) {
            setStandardHighlightTag((String) variable);
        }
        else if (3 == variableId) {
            setGoldOfferDiscount((String) variable);
        }
        else if (4 == variableId) {
            setGoldOfferValidity((String) variable);
        }
        else if (2 == variableId) {
            setGoldHighlightTag((String) variable);
        }
        else if (15 == variableId) {
            setStandardOfferValidity((String) variable);
        }
        else if (6 == variableId) {
            setLifetimePlanPrice((String) variable);
        }
        else if (16 == variableId) {
            setStandardPlanOriginalPrice((String) variable);
        }
        else if (1 == variableId) {
            setAnnualPlanPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the lock, notify
     * listeners with its variable id, then request a rebind. Calls made before the pass runs
     * accumulate: setGoldOfferDiscount then setGoldOfferValidity leaves 0x8 | 0x10 = 0x18, and one
     * pass updates both views.
     */
    @Override
    public void setGoldPlanOriginalPrice(@Nullable String GoldPlanOriginalPrice) {
        this.mGoldPlanOriginalPrice = GoldPlanOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStandardOfferDiscount(@Nullable String StandardOfferDiscount) {
        this.mStandardOfferDiscount = StandardOfferDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStandardHighlightTag(@Nullable String StandardHighlightTag) {
        this.mStandardHighlightTag = StandardHighlightTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is matched only by the 0x408 mask, so this value reaches only
     * tvGoldPlanOfferDiscountTag.
     */
    @Override
    public void setGoldOfferDiscount(@Nullable String GoldOfferDiscount) {
        this.mGoldOfferDiscount = GoldOfferDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGoldOfferValidity(@Nullable String GoldOfferValidity) {
        this.mGoldOfferValidity = GoldOfferValidity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGoldHighlightTag(@Nullable String GoldHighlightTag) {
        this.mGoldHighlightTag = GoldHighlightTag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStandardOfferValidity(@Nullable String StandardOfferValidity) {
        this.mStandardOfferValidity = StandardOfferValidity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Its bit 0x80 feeds tvPriceGold through mask 0x480.
     */
    @Override
    public void setLifetimePlanPrice(@Nullable String LifetimePlanPrice) {
        this.mLifetimePlanPrice = LifetimePlanPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setStandardPlanOriginalPrice(@Nullable String StandardPlanOriginalPrice) {
        this.mStandardPlanOriginalPrice = StandardPlanOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Uses the highest per-value bit, 0x200. Its mask in executeBindings is 0x600, that bit plus
     * the refresh bit.
     */
    @Override
    public void setAnnualPlanPrice(@Nullable String AnnualPlanPrice) {
        this.mAnnualPlanPrice = AnnualPlanPrice;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always returns false: with zero observable fields registered, no field change can need a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask inside the lock. A setter that runs during the pass then sets a
     * fresh bit and triggers another pass, instead of being wiped by a clear at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the mask is cleared. A value written in between also sets its
        // bit again, so at worst it is written twice, never skipped.
        java.lang.String goldPlanOriginalPrice = mGoldPlanOriginalPrice;
        java.lang.String standardOfferDiscount = mStandardOfferDiscount;
        java.lang.String standardHighlightTag = mStandardHighlightTag;
        java.lang.String goldOfferDiscount = mGoldOfferDiscount;
        java.lang.String goldOfferValidity = mGoldOfferValidity;
        java.lang.String goldHighlightTag = mGoldHighlightTag;
        java.lang.String standardOfferValidity = mStandardOfferValidity;
        java.lang.String lifetimePlanPrice = mLifetimePlanPrice;
        java.lang.String standardPlanOriginalPrice = mStandardPlanOriginalPrice;
        java.lang.String annualPlanPrice = mAnnualPlanPrice;

        // Each mask is one value bit OR 0x400. Example: after only setLifetimePlanPrice,
        // dirtyFlags = 0x80. 0x80 & 0x480 is non-zero, so tvPriceGold updates, while 0x80 & 0x401
        // is zero, so tvGoldOriginalPrice is left alone.
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldOriginalPrice, goldPlanOriginalPrice);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldPlanOfferDiscountTag, goldOfferDiscount);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldPlanOfferValidity, goldOfferValidity);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlightTagGold, goldHighlightTag);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighlightTagStandard, standardHighlightTag);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceGold, lifetimePlanPrice);
        }
        // 0x600 = 0x200 (annualPlanPrice) | 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceStandard, annualPlanPrice);
        }
        // 0x500 = 0x100 (standardPlanOriginalPrice) | 0x400.
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceStandardOriginalPrice, standardPlanOriginalPrice);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardPlanOfferDiscountTag, standardOfferDiscount);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardPlanOfferValidity, standardOfferValidity);
        }
    }
    /* flag mapping
        flag 0 (0x1L): goldPlanOriginalPrice
        flag 1 (0x2L): standardOfferDiscount
        flag 2 (0x4L): standardHighlightTag
        flag 3 (0x8L): goldOfferDiscount
        flag 4 (0x10L): goldOfferValidity
        flag 5 (0x20L): goldHighlightTag
        flag 6 (0x40L): standardOfferValidity
        flag 7 (0x80L): lifetimePlanPrice
        flag 8 (0x100L): standardPlanOriginalPrice
        flag 9 (0x200L): annualPlanPrice
        flag 10 (0x400L): null
    flag mapping end*/
}
