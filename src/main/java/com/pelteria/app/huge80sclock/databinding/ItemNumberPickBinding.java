/*
 * Holds the single title label of a number-pick item as a final field set once by a subclass
 * constructor, and declares no bindable variables.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNumberPickBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleStr;

  protected ItemNumberPickBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleStr = titleStr;
  }
}
