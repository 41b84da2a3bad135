/*
 * Abstract binding with no view fields or variables; its constructor only passes the binding
 * component, root view and observable-field count to ViewDataBinding.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAllPresetBinding extends ViewDataBinding {
  protected ActivityAllPresetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
