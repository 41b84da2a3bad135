/*
 * Concrete binding for dailog_new_preset that finds its views once through mapBindings and tracks
 * rebind state in a dirty-flag word. A static table maps ten view ids to slots 1 to 10 of an
 * eleven-slot array, with slot 0 holding the root, and the constructor reads those slots into the
 * base fields. No variables or observed fields are handled, so executeBindings only clears the
 * flags.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public class DailogNewPresetBindingImpl extends DailogNewPresetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array that mapBindings fills. The
        // size passed to mapBindings must exceed the highest slot, here 10 + 1 = 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_name, 1);
        sViewsWithIds.put(R.id.crd_select_color, 2);
        sViewsWithIds.put(R.id.ic_color_img, 3);
        sViewsWithIds.put(R.id.text_color_select_name, 4);
        sViewsWithIds.put(R.id.ll_custom_color, 5);
        sViewsWithIds.put(R.id.cpv_color_picker_view, 6);
        sViewsWithIds.put(R.id.color_code_tx, 7);
        sViewsWithIds.put(R.id.rl_static_color, 8);
        sViewsWithIds.put(R.id.color_plat_recycle, 9);
        sViewsWithIds.put(R.id.save_preset, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DailogNewPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DailogNewPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot mapped for that view, in the base constructor's parameter
        // order. For example, color_code_tx was put at 7, so bindings[7] becomes colorCodeTx, the
        // first view argument. The 0 is the observed local field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.jaredrummler.android.colorpicker.ColorPickerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single bit 1, so hasPendingBindings reports true until
                // executeBindings clears them.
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
