/*
 * Binds the dialog_autokill layout, a LinearLayout root holding a NumberPicker and an ok button.
 * Each inflate overload loads the layout and passes its root to bind. bind resolves both children
 * by id and either returns a binding with both set or throws a NullPointerException that names the
 * first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogAutokillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker autoKillPicker;

  @NonNull
  public final Button okDialog;

  private DialogAutokillBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker autoKillPicker, @NonNull Button okDialog) {
    this.rootView = rootView;
    this.autoKillPicker = autoKillPicker;
    this.okDialog = okDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutokillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutokillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; attach is false so the returned view is the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_autokill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutokillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If autoKillPicker is missing, the okDialog lookup is skipped and id stays
    // R.id.autoKillPicker, whose full resource name is then put in the exception message.
    missingId: {
      id = R.id.autoKillPicker;
      NumberPicker autoKillPicker = ViewBindings.findChildViewById(rootView, id);
      if (autoKillPicker == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      return new DialogAutokillBinding((LinearLayout) rootView, autoKillPicker, okDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
