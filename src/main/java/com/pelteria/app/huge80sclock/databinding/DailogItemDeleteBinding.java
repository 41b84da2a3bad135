/*
 * Gives typed access to two views of the dailog_item_delete layout, the TextView cancleTxt and the
 * CardView deletePreset, on top of the data-binding base class. Every static inflate and bind
 * overload funnels into a ViewDataBinding helper with R.layout.dailog_item_delete. That helper
 * builds the concrete binding, which passes the views it found to the protected constructor.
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
public abstract class DailogItemDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancleTxt;

  @NonNull
  public final CardView deletePreset;

  /**
   * Stores the views after the base class records the component, the root and the observed field
   * count. Both fields are final, so a binding cannot later be pointed at other views.
   */
  protected DailogItemDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleTxt, CardView deletePreset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleTxt = cancleTxt;
    this.deletePreset = deletePreset;
  }

  @NonNull
  public static DailogItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailogItemDeleteBinding>inflateInternal(inflater, R.layout.dailog_item_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DailogItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailogItemDeleteBinding>inflateInternal(inflater, R.layout.dailog_item_delete, null, false, component);
  }

  /**
   * view must be the root of an inflated dailog_item_delete layout. The base helper's generic
   * result is cast to this type.
   */
  public static DailogItemDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogItemDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailogItemDeleteBinding)bind(component, view, R.layout.dailog_item_delete);
  }
}
