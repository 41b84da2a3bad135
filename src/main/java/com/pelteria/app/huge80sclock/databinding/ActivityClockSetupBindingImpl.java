/*
 * Concrete binding for the clock setup layout. The public constructor maps 18 tagged views into an
 * array, and the private one casts each slot to its field type and hands them to the superclass.
 * sViewsWithIds gives the slot for each view id, and slot 0 holds the root ConstraintLayout. A
 * single long, mDirtyFlags, records whether a rebind is pending. invalidateAll sets it and
 * executeBindings clears it, both under the instance lock; no view is written in executeBindings.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class ActivityClockSetupBindingImpl extends ActivityClockSetupBinding  {

    /**
     * Stays null because no other data-bound layout is included here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array. For example,
     * R.id.rb_default_theme maps to 13, so bindings[13] becomes rbDefaultTheme.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerSv, 1);
        sViewsWithIds.put(R.id.tv_clock_setup, 2);
        sViewsWithIds.put(R.id.cv_create_your_clock, 3);
        sViewsWithIds.put(R.id.tv_create_your_clock_text, 4);
        sViewsWithIds.put(R.id.tv_create_your_clock_sub, 5);
        sViewsWithIds.put(R.id.rb_create_your_clock, 6);
        sViewsWithIds.put(R.id.iv_create_your_clock, 7);
        sViewsWithIds.put(R.id.ll_ad_container_clock_setup, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
        sViewsWithIds.put(R.id.cv_default_theme, 10);
        sViewsWithIds.put(R.id.tv_default_theme_text, 11);
        sViewsWithIds.put(R.id.tv_default_theme_sub, 12);
        sViewsWithIds.put(R.id.rb_default_theme, 13);
        sViewsWithIds.put(R.id.iv_default_theme, 14);
        sViewsWithIds.put(R.id.cv_clock_setup_footer, 15);
        sViewsWithIds.put(R.id.cv_get_started, 16);
        sViewsWithIds.put(R.id.tv_get_started, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClockSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 covers the highest index in sViewsWithIds, 17, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityClockSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false. Slots do not follow parameter order: the second view argument,
        // cvClockSetupFooter, comes from bindings[15].
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. hasPendingBindings tests for any nonzero value, so any set
                // bit counts as pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled, and it routes to setNumberOfDays. Any other id returns false so
        // the caller knows this binding does not declare that variable. A value that is not a
        // String throws ClassCastException at the cast.
        if (7 == variableId) {
            setNumberOfDays((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumberOfDays(@Nullable String NumberOfDays) {
        // Stores the value without setting a dirty bit or requesting a rebind, so no view changes
        // as a result.
        this.mNumberOfDays = NumberOfDays;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
