/*
 * Implements the small native ad binding on top of AdUnitAdmobSmallBinding, with the NativeAdView
 * as root in slot 0 and seven tagged children in slots 1 to 7. The constructor maps the views,
 * fills the superclass fields, tags the root and marks itself dirty. After that, the dirty flags
 * only pass from set to cleared, since the layout evaluates no expressions.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelteria.app.huge80sclock.R;

public class AdUnitAdmobSmallBindingImpl extends AdUnitAdmobSmallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all eight slots come from the root and the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_view, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.primary, 3);
        sViewsWithIds.put(R.id.rating_bar, 4);
        sViewsWithIds.put(R.id.secondary, 5);
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.cta, 7);
    }

    public AdUnitAdmobSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdUnitAdmobSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters: body is slot 6 but comes first, and
        // the root NativeAdView in slot 0 comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[1]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through the nativeAdView field because slot 0 was stored there
        // rather than in a separate field.
        this.nativeAdView.setTag(null);
        // Stores this binding on the root view, so the view can later be mapped back to the
        // binding.
        setRootTag(root);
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
        // Accepts any id and returns true without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all executeBindings does; hasPendingBindings reports false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
