/*
 * Typed holder for the twenty views of the activity_preset_edit layout, built on the data-binding
 * ViewDataBinding base. The constructor only stores views that a concrete subclass has already
 * located, while the static inflate and bind methods produce instances. Each short overload fills
 * in DataBindingUtil's default binding component and forwards to a longer one, which hands the
 * layout id to the base class to inflate or wrap the view tree. Callers then reach each widget
 * through its public final field.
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

public abstract class ActivityPresetEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorCodeTx;

  @NonNull
  public final RecyclerView colorPlatRecycle;

  @NonNull
  public final ColorPickerView cpvColorPickerView;

  @NonNull
  public final CardView crdSelectColor;

  @NonNull
  public final EditText edtHours;

  @NonNull
  public final EditText edtMinutes;

  @NonNull
  public final EditText edtPresetname;

  @NonNull
  public final EditText edtSecounds;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icColorImg;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llCustomColor;

  @NonNull
  public final LinearLayout llTimerSetting;

  @NonNull
  public final RelativeLayout llTlbar;

  @NonNull
  public final RelativeLayout rlStaticColor;

  @NonNull
  public final CardView saveEditPreset;

  @NonNull
  public final TextView saveNewPreset;

  @NonNull
  public final TextView textColorSelectName;

  @NonNull
  public final TextView timeStr;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views by position, so this parameter order must match the order in which
   * the subclass reads them from its bindings array; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ActivityPresetEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorCodeTx, RecyclerView colorPlatRecycle, ColorPickerView cpvColorPickerView,
      CardView crdSelectColor, EditText edtHours, EditText edtMinutes, EditText edtPresetname,
      EditText edtSecounds, ImageView icBack, ImageView icColorImg, LinearLayout llBottomView,
      LinearLayout llCustomColor, LinearLayout llTimerSetting, RelativeLayout llTlbar,
      RelativeLayout rlStaticColor, CardView saveEditPreset, TextView saveNewPreset,
      TextView textColorSelectName, TextView timeStr, TextView title) {
    // The base class records the binding component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorCodeTx = colorCodeTx;
    this.colorPlatRecycle = colorPlatRecycle;
    this.cpvColorPickerView = cpvColorPickerView;
    this.crdSelectColor = crdSelectColor;
    this.edtHours = edtHours;
    this.edtMinutes = edtMinutes;
    this.edtPresetname = edtPresetname;
    this.edtSecounds = edtSecounds;
    this.icBack = icBack;
    this.icColorImg = icColorImg;
    this.llBottomView = llBottomView;
    this.llCustomColor = llCustomColor;
    this.llTimerSetting = llTimerSetting;
    this.llTlbar = llTlbar;
    this.rlStaticColor = rlStaticColor;
    this.saveEditPreset = saveEditPreset;
    this.saveNewPreset = saveNewPreset;
    this.textColorSelectName = textColorSelectName;
    this.timeStr = timeStr;
    this.title = title;
  }

  @NonNull
  public static ActivityPresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root also supplies the layout
    // params even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPresetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below; inflateInternal inflates
    // activity_preset_edit and returns the binding object the data-binding runtime creates for it.
    return ViewDataBinding.<ActivityPresetEditBinding>inflateInternal(inflater, R.layout.activity_preset_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPresetEditBinding>inflateInternal(inflater, R.layout.activity_preset_edit, null, false, component);
  }

  public static ActivityPresetEditBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_preset_edit instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresetEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup picks the binding class by layout id, so a view from another layout breaks
    // either the lookup or this cast.
    return (ActivityPresetEditBinding)bind(component, view, R.layout.activity_preset_edit);
  }
}
