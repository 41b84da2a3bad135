/*
 * Supplies the concrete wiring behind the abstract timer completion binding. A static table
 * assigns each view id a slot from 1 to 28, mapBindings fills an array of 29 slots from the
 * inflated tree with slot 0 for the root, and the constructor casts those slots into the parent's
 * fields. The layout declares no variables or observed fields, so the only binding state is a
 * dirty flag that invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class ActivityTimerCompletionBindingImpl extends ActivityTimerCompletionBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; filled once when the
     * class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root ConstraintLayout, which has no entry in
        // this table.
        sViewsWithIds.put(R.id.times_up_layout, 1);
        sViewsWithIds.put(R.id.done_anim, 2);
        sViewsWithIds.put(R.id.times_up, 3);
        sViewsWithIds.put(R.id.finish_session, 4);
        sViewsWithIds.put(R.id.timer_name, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.finish, 7);
        sViewsWithIds.put(R.id.restart, 8);
        sViewsWithIds.put(R.id.finish_txt, 9);
        sViewsWithIds.put(R.id.restart_txt, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
        sViewsWithIds.put(R.id.group, 12);
        sViewsWithIds.put(R.id.experience_layout, 13);
        sViewsWithIds.put(R.id.customer_exp_anim, 14);
        sViewsWithIds.put(R.id.exp_txt, 15);
        sViewsWithIds.put(R.id.awful_lay, 16);
        sViewsWithIds.put(R.id.awful_anim, 17);
        sViewsWithIds.put(R.id.bad_lay, 18);
        sViewsWithIds.put(R.id.bad_anim, 19);
        sViewsWithIds.put(R.id.okay_lay, 20);
        sViewsWithIds.put(R.id.okay_anim, 21);
        sViewsWithIds.put(R.id.good_lay, 22);
        sViewsWithIds.put(R.id.good_anim, 23);
        sViewsWithIds.put(R.id.great_lay, 24);
        sViewsWithIds.put(R.id.great_anim, 25);
        sViewsWithIds.put(R.id.awful_txt, 26);
        sViewsWithIds.put(R.id.skip_btn, 27);
        sViewsWithIds.put(R.id.thanks_layout, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTimerCompletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the 28 ids from the table plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTimerCompletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order; awfulAnim comes
        // first and takes slot 17, the slot given to awful_anim above, and the leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left on the root ConstraintLayout; setRootTag then records this binding
        // on root so DataBindingUtil.getBinding can return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing smaller than the whole layout can be
                // invalidated; requestRebind then schedules the pass that runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as invalidateAll and executeBindings; it stays true
        // from construction until the first executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing the value, since this layout has
     * no variable to receive it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: with no variables or expressions there are no view updates to
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1L before any
     * bind runs.
     */
    private  long mDirtyFlags = -1L;
}
