/*
 * Holds the data-binding class for the timer setup screen, whose root is a ScrollView with 24
 * id-tagged views beneath it. The public constructor has mapBindings collect the views into a
 * 25-slot array. The private constructor then casts each slot into the matching field of
 * ActivityTimerSetupBinding. A single long of dirty flags tracks pending work: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it. No
 * expressions are evaluated, so a rebind only resets the flags.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelteria.app.huge80sclock.R;

public class ActivityTimerSetupBindingImpl extends ActivityTimerSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts to resolve, mapBindings fills slots only from the root and the
        // id table below.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 through 24, and no two ids may share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_cvToolbar, 1);
        sViewsWithIds.put(R.id.ic_Back, 2);
        sViewsWithIds.put(R.id.id_scrollView, 3);
        sViewsWithIds.put(R.id.id_cvCustom, 4);
        sViewsWithIds.put(R.id.id_llTimerCustom, 5);
        sViewsWithIds.put(R.id.id_cvTimerBg, 6);
        sViewsWithIds.put(R.id.id_tvHourMin, 7);
        sViewsWithIds.put(R.id.id_tvSec, 8);
        sViewsWithIds.put(R.id.id_tvName_cus, 9);
        sViewsWithIds.put(R.id.id_rvTimerList, 10);
        sViewsWithIds.put(R.id.id_consForwardBg, 11);
        sViewsWithIds.put(R.id.id_cvForwardBg, 12);
        sViewsWithIds.put(R.id.id_llDotted1, 13);
        sViewsWithIds.put(R.id.id_ivForward, 14);
        sViewsWithIds.put(R.id.id_tvName_cus1, 15);
        sViewsWithIds.put(R.id.nested_scroll, 16);
        sViewsWithIds.put(R.id.id_rl_pickHours, 17);
        sViewsWithIds.put(R.id.carouselRecyclerview_hour, 18);
        sViewsWithIds.put(R.id.carouselRecyclerview_min, 19);
        sViewsWithIds.put(R.id.carouselRecyclerview_sec, 20);
        sViewsWithIds.put(R.id.ll_bottomview, 21);
        sViewsWithIds.put(R.id.id_llTimerSetting, 22);
        sViewsWithIds.put(R.id.id_llTimerPlay, 23);
        sViewsWithIds.put(R.id.id_llSavePreset, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTimerSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 is one root slot plus the 24 mapped ids; a smaller size would leave
        // the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTimerSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track. The slots are cast
        // in the order of the superclass constructor's parameters, not by slot number: the hour,
        // minute and second carousels sit in slots 18, 19 and 20 but come first. A slot of the
        // wrong view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.jackandphantom.carouselrecyclerview.CarouselRecyclerview) bindings[18]
            , (com.jackandphantom.carouselrecyclerview.CarouselRecyclerview) bindings[19]
            , (com.jackandphantom.carouselrecyclerview.CarouselRecyclerview) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so it does not stay on the
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Marks the binding dirty at once, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, so invalidation sets the flags to exactly 1 rather than to all ones;
        // the lock keeps this write ordered with the reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, so a caller cannot tell whether the
        // variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
