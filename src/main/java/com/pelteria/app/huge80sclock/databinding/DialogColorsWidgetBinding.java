/*
 * Wraps the thirteen views of the dialog_colors_widget layout, which are radio buttons, a radio
 * group and two buttons, in one object with a final field each. The inflate methods inflate that
 * layout and send its root to bind. A root inflated elsewhere can go straight to bind. bind checks
 * the ids in a fixed order and returns an object only when every view is found. Otherwise it
 * throws, naming the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * The private constructor leaves bind as the only source of instances, so no field is ever null.
 */
public final class DialogColorsWidgetBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated layout, which getRoot returns. All thirteen public views
   * are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton black;

  @NonNull
  public final RadioButton blue;

  @NonNull
  public final RadioButton customColor;

  @NonNull
  public final RadioButton fuchsia;

  @NonNull
  public final RadioButton green;

  @NonNull
  public final RadioButton lightBlue;

  @NonNull
  public final RadioButton manualColor;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button previewDialog;

  @NonNull
  public final RadioGroup radioColorsGroup;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton white;

  @NonNull
  public final RadioButton yellow;

  /**
   * Arguments follow the lookup order in bind, root first. A view added to the layout needs a
   * field, a parameter here and a lookup there.
   */
  private DialogColorsWidgetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton black,
      @NonNull RadioButton blue, @NonNull RadioButton customColor, @NonNull RadioButton fuchsia,
      @NonNull RadioButton green, @NonNull RadioButton lightBlue, @NonNull RadioButton manualColor,
      @NonNull Button okDialog, @NonNull Button previewDialog,
      @NonNull RadioGroup radioColorsGroup, @NonNull RadioButton red, @NonNull RadioButton white,
      @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.black = black;
    this.blue = blue;
    this.customColor = customColor;
    this.fuchsia = fuchsia;
    this.green = green;
    this.lightBlue = lightBlue;
    this.manualColor = manualColor;
    this.okDialog = okDialog;
    this.previewDialog = previewDialog;
    this.radioColorsGroup = radioColorsGroup;
    this.red = red;
    this.white = white;
    this.yellow = yellow;
  }

  /**
   * Returns the root passed to bind, unchanged between calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must add the root somewhere itself.
   */
  @NonNull
  public static DialogColorsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true value calls addView on
   * it.
   */
  @NonNull
  public static DialogColorsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. It takes parent only to build fitting layout params, and
    // the adding is done below when asked.
    View root = inflater.inflate(R.layout.dialog_colors_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after the optional addView, a missing view throws while the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogColorsWidgetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.black;
      // Order matters for the message: if both white and green are missing, the exception reports
      // green, which is checked earlier.
      RadioButton black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.blue;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException instead of leaving the block.
      RadioButton blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.customColor;
      RadioButton customColor = ViewBindings.findChildViewById(rootView, id);
      if (customColor == null) {
        break missingId;
      }

      id = R.id.fuchsia;
      RadioButton fuchsia = ViewBindings.findChildViewById(rootView, id);
      if (fuchsia == null) {
        break missingId;
      }

      id = R.id.green;
      RadioButton green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.lightBlue;
      RadioButton lightBlue = ViewBindings.findChildViewById(rootView, id);
      if (lightBlue == null) {
        break missingId;
      }

      id = R.id.manualColor;
      RadioButton manualColor = ViewBindings.findChildViewById(rootView, id);
      if (manualColor == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.previewDialog;
      Button previewDialog = ViewBindings.findChildViewById(rootView, id);
      if (previewDialog == null) {
        break missingId;
      }

      id = R.id.radioColorsGroup;
      RadioGroup radioColorsGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioColorsGroup == null) {
        break missingId;
      }

      id = R.id.red;
      RadioButton red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.white;
      RadioButton white = ViewBindings.findChildViewById(rootView, id);
      if (white == null) {
        break missingId;
      }

      id = R.id.yellow;
      RadioButton yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The cast is reached only when all thirteen views exist. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new DialogColorsWidgetBinding((LinearLayout) rootView, black, blue, customColor,
          fuchsia, green, lightBlue, manualColor, okDialog, previewDialog, radioColorsGroup, red,
          white, yellow);
    }
    // A missing black button, for example, gives a name like com.pelteria.app.huge80sclock:id/black.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller thus receives either a binding with every field set or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
