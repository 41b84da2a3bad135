/*
 * Exposes ten typed views of the dailog_new_preset layout through the data-binding base class: an
 * EditText, a RecyclerView, a ColorPickerView, two CardViews, two TextViews, an ImageView, a
 * LinearLayout and a RelativeLayout. Every inflate and bind overload ends in a ViewDataBinding
 * helper for R.layout.dailog_new_preset. The concrete binding that helper yields passes its views
 * to the protected constructor by position.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelteria.app.huge80sclock.R;
import com.jaredrummler.android.colorpicker.ColorPickerView;

@SuppressWarnings("unused")
public abstract class DailogNewPresetBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorCodeTx;

  @NonNull
  public final RecyclerView colorPlatRecycle;

  @NonNull
  public final ColorPickerView cpvColorPickerView;

  @NonNull
  public final CardView crdSelectColor;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView icColorImg;

  @NonNull
  public final LinearLayout llCustomColor;

  @NonNull
  public final RelativeLayout rlStaticColor;

  @NonNull
  public final CardView savePreset;

  @NonNull
  public final TextView textColorSelectName;

  /**
   * Parameter order is fixed because DailogNewPresetBindingImpl passes slots of its bindings array
   * by position. Reordering parameters here without changing that call would put views in the
   * wrong fields or throw ClassCastException.
   */
  protected DailogNewPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorCodeTx, RecyclerView colorPlatRecycle, ColorPickerView cpvColorPickerView,
      CardView crdSelectColor, EditText editName, ImageView icColorImg, LinearLayout llCustomColor,
      RelativeLayout rlStaticColor, CardView savePreset, TextView textColorSelectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorCodeTx = colorCodeTx;
    this.colorPlatRecycle = colorPlatRecycle;
    this.cpvColorPickerView = cpvColorPickerView;
    this.crdSelectColor = crdSelectColor;
    this.editName = editName;
    this.icColorImg = icColorImg;
    this.llCustomColor = llCustomColor;
    this.rlStaticColor = rlStaticColor;
    this.savePreset = savePreset;
    this.textColorSelectName = textColorSelectName;
  }

  @NonNull
  public static DailogNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailogNewPresetBinding>inflateInternal(inflater, R.layout.dailog_new_preset, root, attachToRoot, component);
  }

  @NonNull
  public static DailogNewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the tree is built without any parent layout params and is
    // not added anywhere.
    return ViewDataBinding.<DailogNewPresetBinding>inflateInternal(inflater, R.layout.dailog_new_preset, null, false, component);
  }

  /**
   * view must already be the root of a dailog_new_preset layout; the base helper's result is cast
   * to this type.
   */
  public static DailogNewPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailogNewPresetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailogNewPresetBinding)bind(component, view, R.layout.dailog_new_preset);
  }
}
