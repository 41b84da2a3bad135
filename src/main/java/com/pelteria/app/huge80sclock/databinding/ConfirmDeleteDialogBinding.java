/*
 * Holds typed references to the three views of the confirm_delete_dialog layout, built on the
 * data-binding base class rather than plain view binding. Callers get an instance only through the
 * static inflate or bind methods. Each of these ends in a ViewDataBinding helper keyed on
 * R.layout.confirm_delete_dialog, and the concrete binding that helper yields hands the views it
 * found to the protected constructor.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

@SuppressWarnings("unused")
public abstract class ConfirmDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView areYouSure;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final CardView yesDelete;

  /**
   * The three views must already belong to _root. The constructor only stores them, after the base
   * class has recorded the component, the root and the count of observed fields (the number of
   * fields the base class watches for changes).
   */
  protected ConfirmDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areYouSure, TextView sheetCancel, CardView yesDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areYouSure = areYouSure;
    this.sheetCancel = sheetCancel;
    this.yesDelete = yesDelete;
  }

  @NonNull
  public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one. With attachToRoot
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDeleteDialogBinding>inflateInternal(inflater, R.layout.confirm_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmDeleteDialogBinding>inflateInternal(inflater, R.layout.confirm_delete_dialog, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated confirm_delete_dialog layout. The base
   * helper returns a generic binding, which is cast to this type.
   */
  public static ConfirmDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmDeleteDialogBinding)bind(component, view, R.layout.confirm_delete_dialog);
  }
}
