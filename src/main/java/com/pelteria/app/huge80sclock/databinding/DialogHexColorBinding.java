/*
 * Wraps the dialog_hex_color layout so callers reach its text field and OK button through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each required child and throws with the name of the missing id if
 * one is absent; otherwise it builds a holder whose getRoot returns the LinearLayout root.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogHexColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customHexColorEditText;

  @NonNull
  public final Button okDialog;

  private DialogHexColorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customHexColorEditText, @NonNull Button okDialog) {
    this.rootView = rootView;
    this.customHexColorEditText = customHexColorEditText;
    this.okDialog = okDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHexColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout's own root rather than the
   * parent, while the parent still supplies layout params. When attachToParent is true, parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogHexColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hex_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHexColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.customHexColorEditText;
      EditText customHexColorEditText = ViewBindings.findChildViewById(rootView, id);
      if (customHexColorEditText == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new DialogHexColorBinding((LinearLayout) rootView, customHexColorEditText, okDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
