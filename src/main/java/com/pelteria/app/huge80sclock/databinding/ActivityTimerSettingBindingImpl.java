/*
 * Builds the concrete binding for activity_timer_setting. A static table assigns 19 view ids to
 * slots 1 through 19, mapBindings fills a 20-slot array from the inflated tree, and the private
 * constructor casts each slot into the matching parameter of the parent constructor. The layout
 * has no variables or observed fields, so binding work is just the mDirtyFlags cycle: set to 1 by
 * invalidateAll, cleared by executeBindings, and tested by hasPendingBindings.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class ActivityTimerSettingBindingImpl extends ActivityTimerSettingBinding {

    /**
     * Null because the layout has no include tags that would need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout and has no id entry; slots 1 to 19 here give the array
        // size of 20 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tlbar, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.SettingSave, 4);
        sViewsWithIds.put(R.id.txt_bg_animation, 5);
        sViewsWithIds.put(R.id.checkbox_bg_animation, 6);
        sViewsWithIds.put(R.id.background_sound, 7);
        sViewsWithIds.put(R.id.txt_bg_music, 8);
        sViewsWithIds.put(R.id.txt_bg_music_percentage, 9);
        sViewsWithIds.put(R.id.seekbar_bg_music, 10);
        sViewsWithIds.put(R.id.txt_finish_vibration, 11);
        sViewsWithIds.put(R.id.checkbox_finish_vibration, 12);
        sViewsWithIds.put(R.id.finish_sound, 13);
        sViewsWithIds.put(R.id.txt_finish_music, 14);
        sViewsWithIds.put(R.id.txt_finish_music_percentage, 15);
        sViewsWithIds.put(R.id.seekbar_finish_music, 16);
        sViewsWithIds.put(R.id.ll_bottom_view, 17);
        sViewsWithIds.put(R.id.adView, 18);
        sViewsWithIds.put(R.id.SettingSaveCard, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTimerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be filled before the private constructor can cast views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTimerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order, so they jump around: SettingSave comes from
        // slot 4, SettingSaveCard from 19 and adView from 18; a mismatched view type in the XML
        // makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending binding right after construction, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value with 1 while holding the lock that
                // executeBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read inside the lock so a clear happening at the same time in
            // executeBindings cannot be half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable can report a change and false is
        // always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so clearing the flags completes the
            // bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
