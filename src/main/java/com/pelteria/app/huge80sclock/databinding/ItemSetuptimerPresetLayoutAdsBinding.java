/*
 * Binds a layout whose only known view is its root; it exposes no child views and no variables
 * beyond what ViewDataBinding provides.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSetuptimerPresetLayoutAdsBinding extends ViewDataBinding {
  protected ItemSetuptimerPresetLayoutAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
