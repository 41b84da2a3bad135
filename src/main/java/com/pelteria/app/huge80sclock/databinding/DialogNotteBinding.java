/*
 * Binds dialog_notte, a LinearLayout holding title and message TextViews, an AppCompatCheckBox and
 * an OK button, so callers can fill in the text and read the checkbox through typed fields.
 * inflate produces the view tree and defers to bind, which checks that all four children exist
 * before building the holder.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogNotteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageNotteDialog;

  @NonNull
  public final AppCompatCheckBox notteCheckBox;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final TextView titleNotteDialog;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private DialogNotteBinding(@NonNull LinearLayout rootView, @NonNull TextView messageNotteDialog,
      @NonNull AppCompatCheckBox notteCheckBox, @NonNull Button okDialog,
      @NonNull TextView titleNotteDialog) {
    this.rootView = rootView;
    this.messageNotteDialog = messageNotteDialog;
    this.notteCheckBox = notteCheckBox;
    this.okDialog = okDialog;
    this.titleNotteDialog = titleNotteDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, not the parent; a given parent
   * still supplies layout params, but with attachToParent true it must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static DialogNotteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Lookups run in alphabetical field order and stop at the first miss. So if both TextViews are
    // missing, the exception names messageNotteDialog, and titleNotteDialog is never searched.
    missingId: {
      id = R.id.messageNotteDialog;
      TextView messageNotteDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageNotteDialog == null) {
        break missingId;
      }

      id = R.id.notteCheckBox;
      AppCompatCheckBox notteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notteCheckBox == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.titleNotteDialog;
      TextView titleNotteDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleNotteDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNotteBinding((LinearLayout) rootView, messageNotteDialog, notteCheckBox,
          okDialog, titleNotteDialog);
    }
    // The message carries the full resource name of the missing id, not its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
