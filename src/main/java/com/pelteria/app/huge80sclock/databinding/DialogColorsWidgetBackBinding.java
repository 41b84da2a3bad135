/*
 * Binds the twelve views of the dialog_colors_widget_back layout, which are radio buttons, a radio
 * group and one button, into final fields of a single object. The inflate methods inflate the
 * layout and hand its root to bind. bind can also be called directly on a root obtained some other
 * way. bind finds each id under the root in a fixed order and builds the object only when all of
 * them are present. Otherwise it throws with the name of the first id that was missing.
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
 * Instances are made only through bind, since the constructor is private, so each public field
 * refers to a view that was found.
 */
public final class DialogColorsWidgetBackBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind. Every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button okDialog;

  @NonNull
  public final RadioButton orange;

  @NonNull
  public final RadioGroup radioColorsGroup;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton semitransparent;

  @NonNull
  public final RadioButton transparent;

  @NonNull
  public final RadioButton yellow;

  /**
   * Parameter order matches the order of the lookups in bind, with the root first.
   */
  private DialogColorsWidgetBackBinding(@NonNull LinearLayout rootView, @NonNull RadioButton blue,
      @NonNull RadioButton customColor, @NonNull RadioButton fuchsia, @NonNull RadioButton green,
      @NonNull RadioButton lightBlue, @NonNull Button okDialog, @NonNull RadioButton orange,
      @NonNull RadioGroup radioColorsGroup, @NonNull RadioButton red,
      @NonNull RadioButton semitransparent, @NonNull RadioButton transparent,
      @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.blue = blue;
    this.customColor = customColor;
    this.fuchsia = fuchsia;
    this.green = green;
    this.lightBlue = lightBlue;
    this.okDialog = okDialog;
    this.orange = orange;
    this.radioColorsGroup = radioColorsGroup;
    this.red = red;
    this.semitransparent = semitransparent;
    this.transparent = transparent;
    this.yellow = yellow;
  }

  /**
   * Returns the root that bind cast, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root comes back detached for the caller to place.
   */
  @NonNull
  public static DialogColorsWidgetBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogColorsWidgetBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets the inflater size the root's layout params against parent
    // without adding it. The lines below add it only on request.
    View root = inflater.inflate(R.layout.dialog_colors_widget_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogColorsWidgetBackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blue;
      // Lookups run in this order, so with lightBlue and red both absent the message names
      // lightBlue, the one checked first.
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

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.orange;
      RadioButton orange = ViewBindings.findChildViewById(rootView, id);
      if (orange == null) {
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

      id = R.id.semitransparent;
      RadioButton semitransparent = ViewBindings.findChildViewById(rootView, id);
      if (semitransparent == null) {
        break missingId;
      }

      id = R.id.transparent;
      RadioButton transparent = ViewBindings.findChildViewById(rootView, id);
      if (transparent == null) {
        break missingId;
      }

      id = R.id.yellow;
      RadioButton yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed. A root of another view type throws
      // ClassCastException here.
      return new DialogColorsWidgetBackBinding((LinearLayout) rootView, blue, customColor, fuchsia,
          green, lightBlue, okDialog, orange, radioColorsGroup, red, semitransparent, transparent,
          yellow);
    }
    // The message names the id as package:id/entry, such as com.pelteria.app.huge80sclock:id/orange.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
