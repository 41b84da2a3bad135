/*
 * Binds a timer preset row. mapBindings fills a nine-slot array, with the root in slot 0 and the
 * eight views that have ids in slots 1 to 8 as the static table assigns them, and the constructor
 * passes those views to the parent's fields. The dirty flag is the only state: the constructor
 * sets it through invalidateAll and executeBindings clears it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class ItemSetuptimerPresetLayoutBindingImpl extends ItemSetuptimerPresetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, not the parent's field order. The count
        // passed to mapBindings must be one more than the highest slot, 8 + 1 = 9.
        sViewsWithIds.put(R.id.listitem, 1);
        sViewsWithIds.put(R.id.id_llTimer, 2);
        sViewsWithIds.put(R.id.img_bg_color, 3);
        sViewsWithIds.put(R.id.id_tvHourMin, 4);
        sViewsWithIds.put(R.id.id_tvSec, 5);
        sViewsWithIds.put(R.id.tv_preset_name, 6);
        sViewsWithIds.put(R.id.aditem, 7);
        sViewsWithIds.put(R.id.ads_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSetuptimerPresetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSetuptimerPresetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot of its field's id: aditem is slot 7, adsContainer 8,
        // idLlTimer 2 and listitem 1. A new id therefore needs both a table entry and an argument
        // here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which clears it; until then
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
