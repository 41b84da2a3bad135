/*
 * Gathers the views of the dialog_colors layout into one object with a final field per view, so
 * callers reach its radio buttons, buttons, text view and radio group without their own id
 * lookups. Either inflate method inflates the layout and passes the root to bind, or a caller
 * hands bind a root it already holds. bind looks up each id beneath that root in a fixed order and
 * either builds the object with every field set or throws, naming the first id it could not find.
 * getRoot returns that same root.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * No instance can hold a null field, because the constructor is private and only bind reaches it,
 * after every lookup has succeeded.
 */
public final class DialogColorsBinding implements ViewBinding {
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
  public final RadioButton manualColor;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button previewDialog;

  @NonNull
  public final TextView problemColor;

  @NonNull
  public final RadioGroup radioColorsGroup;

  @NonNull
  public final RadioButton randomColor;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final RadioButton white;

  @NonNull
  public final RadioButton yellow;

  /**
   * The parameters come in the same order as the lookups in bind, after the root. Keep the two in
   * step when a view is added.
   */
  private DialogColorsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton blue,
      @NonNull RadioButton customColor, @NonNull RadioButton fuchsia, @NonNull RadioButton green,
      @NonNull RadioButton lightBlue, @NonNull RadioButton manualColor, @NonNull Button okDialog,
      @NonNull Button previewDialog, @NonNull TextView problemColor,
      @NonNull RadioGroup radioColorsGroup, @NonNull RadioButton randomColor,
      @NonNull RadioButton red, @NonNull RadioButton white, @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.blue = blue;
    this.customColor = customColor;
    this.fuchsia = fuchsia;
    this.green = green;
    this.lightBlue = lightBlue;
    this.manualColor = manualColor;
    this.okDialog = okDialog;
    this.previewDialog = previewDialog;
    this.problemColor = problemColor;
    this.radioColorsGroup = radioColorsGroup;
    this.randomColor = randomColor;
    this.red = red;
    this.white = white;
    this.yellow = yellow;
  }

  /**
   * Each call returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static DialogColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only to build the root's layout
    // params. Any adding is done below, by hand.
    View root = inflater.inflate(R.layout.dialog_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout that lacks a view throws here even after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogColorsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so if both blue and red are missing, the exception names
      // blue because it is tried first.
      id = R.id.blue;
      // The lookup is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of leaving the block.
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

      id = R.id.problemColor;
      TextView problemColor = ViewBindings.findChildViewById(rootView, id);
      if (problemColor == null) {
        break missingId;
      }

      id = R.id.radioColorsGroup;
      RadioGroup radioColorsGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioColorsGroup == null) {
        break missingId;
      }

      id = R.id.randomColor;
      RadioButton randomColor = ViewBindings.findChildViewById(rootView, id);
      if (randomColor == null) {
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

      // The root is cast only after every lookup passes, so a root that is not a LinearLayout but
      // holds all the ids fails here with ClassCastException.
      return new DialogColorsBinding((LinearLayout) rootView, blue, customColor, fuchsia, green,
          lightBlue, manualColor, okDialog, previewDialog, problemColor, radioColorsGroup,
          randomColor, red, white, yellow);
    }
    // For a missing blue button, the message ends with a name like
    // com.pelteria.app.huge80sclock:id/blue.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller gets either a full binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
