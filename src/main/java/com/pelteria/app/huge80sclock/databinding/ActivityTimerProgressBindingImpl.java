/*
 * Builds the concrete binding for activity_timer_progress. A static table gives each view id a
 * slot number, and mapBindings walks the inflated tree into an array of 16 slots. The private
 * constructor then casts each slot to the view type the parent constructor expects. The layout
 * declares no variables and no observable fields, so the rebind cycle only updates mDirtyFlags:
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class ActivityTimerProgressBindingImpl extends ActivityTimerProgressBinding {

    /**
     * Null because the layout has no include tags whose bindings would need their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array indexes for mapBindings; slot 0 is kept for the root view, which
        // has no entry, so 15 ids plus the root give the size 16 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_anim, 1);
        sViewsWithIds.put(R.id.ll_tlbar, 2);
        sViewsWithIds.put(R.id.ic_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.txt_hour, 5);
        sViewsWithIds.put(R.id.txt_minutes, 6);
        sViewsWithIds.put(R.id.txt_secound, 7);
        sViewsWithIds.put(R.id.ll_bottomview, 8);
        sViewsWithIds.put(R.id.id_llDiscard, 9);
        sViewsWithIds.put(R.id.id_llrestart, 10);
        sViewsWithIds.put(R.id.id_llTimer_Play_Pause, 11);
        sViewsWithIds.put(R.id.img_play_pause, 12);
        sViewsWithIds.put(R.id.txt_play_pause, 13);
        sViewsWithIds.put(R.id.id_llDiscard_click, 14);
        sViewsWithIds.put(R.id.id_llrestart_click, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTimerProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before the other constructor runs, because that constructor
        // reads the views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTimerProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order, so they jump around: bgAnim takes slot 1
        // (bg_anim), icBack slot 3 and idLlDiscard slot 9; a view of another type under one of
        // these ids would fail its cast here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that mapBindings used on the root, and setRootTag then records this
        // binding on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so a first pass of executeBindings is scheduled
        // before the caller touches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; from here it holds 1 until executeBindings
                // clears it under the same lock.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole bind, and
            // hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
