/*
 * Concrete binding for activity_preset_edit that locates the views and tracks a dirty flag but
 * binds no expressions. A static table maps each view id to a slot in the array filled by
 * mapBindings. The public constructor fills that 21-slot array, and the private one casts each
 * slot to the type the parent constructor expects, keeping slot 0 for the root. The layout
 * declares no variables or observed fields, so invalidateAll only sets a flag and requests a pass,
 * and executeBindings just clears it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelteria.app.huge80sclock.R;

public class ActivityPresetEditBindingImpl extends ActivityPresetEditBinding  {

    /**
     * Null because no other layouts are included into this one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 come from this table; slot 0 holds the root, which is why the array has 21
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tlbar, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edt_hours, 4);
        sViewsWithIds.put(R.id.edt_minutes, 5);
        sViewsWithIds.put(R.id.edt_secounds, 6);
        sViewsWithIds.put(R.id.edt_presetname, 7);
        sViewsWithIds.put(R.id.crd_select_color, 8);
        sViewsWithIds.put(R.id.ic_color_img, 9);
        sViewsWithIds.put(R.id.text_color_select_name, 10);
        sViewsWithIds.put(R.id.ll_custom_color, 11);
        sViewsWithIds.put(R.id.cpv_color_picker_view, 12);
        sViewsWithIds.put(R.id.color_code_tx, 13);
        sViewsWithIds.put(R.id.rl_static_color, 14);
        sViewsWithIds.put(R.id.color_plat_recycle, 15);
        sViewsWithIds.put(R.id.ll_timer_setting, 16);
        sViewsWithIds.put(R.id.time_str, 17);
        sViewsWithIds.put(R.id.ll_bottom_view, 18);
        sViewsWithIds.put(R.id.save_new_preset, 19);
        sViewsWithIds.put(R.id.save_edit_preset, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPresetEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPresetEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields. Each index must agree with the id
        // table: bindings[13] is color_code_tx, and it lands in colorCodeTx.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.jaredrummler.android.colorpicker.ColorPickerView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root, then setRootTag stores this binding on the root view, so the
        // data-binding runtime can find the binding from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the next binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs. The initial all-ones value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flag, under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
