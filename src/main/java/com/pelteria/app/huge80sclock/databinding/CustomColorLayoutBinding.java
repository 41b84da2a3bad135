/*
 * Binds the custom_color_layout, rooted in a ConstraintLayout, to six typed views: a
 * ColorPickerView from the colorpicker library, three TextViews, an ImageView and a View field v1.
 * inflate builds the tree and calls bind. bind looks up each id in declaration order and throws,
 * naming the first missing one. So every public field is non-null once a binding exists.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public final class CustomColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorCodeTx;

  @NonNull
  public final ColorPickerView cpvColorPickerView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView customTxt;

  @NonNull
  public final TextView useColorBtn;

  @NonNull
  public final View v1;

  private CustomColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorCodeTx, @NonNull ColorPickerView cpvColorPickerView,
      @NonNull ImageView crossBtn, @NonNull TextView customTxt, @NonNull TextView useColorBtn,
      @NonNull View v1) {
    this.rootView = rootView;
    this.colorCodeTx = colorCodeTx;
    this.cpvColorPickerView = cpvColorPickerView;
    this.crossBtn = crossBtn;
    this.customTxt = customTxt;
    this.useColorBtn = useColorBtn;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. With attachToParent true
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow field order, from color_code_tx through to v1, and the first null ends the
    // block. For example, if every view up to custom_txt is present but use_color_btn is missing,
    // id equals R.id.use_color_btn. The v1 lookup is then never made, and the exception names
    // use_color_btn.
    missingId: {
      id = R.id.color_code_tx;
      TextView colorCodeTx = ViewBindings.findChildViewById(rootView, id);
      if (colorCodeTx == null) {
        break missingId;
      }

      id = R.id.cpv_color_picker_view;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id that is not a ColorPickerView throws ClassCastException here rather than producing
      // a missing-view error.
      ColorPickerView cpvColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPickerView == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.custom_txt;
      TextView customTxt = ViewBindings.findChildViewById(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      id = R.id.use_color_btn;
      TextView useColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (useColorBtn == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout for the
      // cast.
      return new CustomColorLayoutBinding((ConstraintLayout) rootView, colorCodeTx,
          cpvColorPickerView, crossBtn, customTxt, useColorBtn, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
