/*
 * Binds the dialog_clock_world layout: an EditText between two buttons' fields under a
 * LinearLayout root. The inflate overloads load the layout detached, optionally add it to a
 * parent, and defer to bind. bind looks up the three children by id. It returns a binding only
 * when all three are found and otherwise throws a NullPointerException naming the first missing
 * id.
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

public final class DialogClockWorldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialogClockWorld;

  @NonNull
  public final EditText positionGMTEditText;

  @NonNull
  public final Button removeDialogClockWorld;

  private DialogClockWorldBinding(@NonNull LinearLayout rootView,
      @NonNull Button okDialogClockWorld, @NonNull EditText positionGMTEditText,
      @NonNull Button removeDialogClockWorld) {
    this.rootView = rootView;
    this.okDialogClockWorld = okDialogClockWorld;
    this.positionGMTEditText = positionGMTEditText;
    this.removeDialogClockWorld = removeDialogClockWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the inflated root; parent is still passed so the root's
    // layout params come from it.
    View root = inflater.inflate(R.layout.dialog_clock_world, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockWorldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if positionGMTEditText is
    // absent, okDialogClockWorld has been found, removeDialogClockWorld is never searched, and the
    // error names id/positionGMTEditText.
    missingId: {
      id = R.id.okDialogClockWorld;
      Button okDialogClockWorld = ViewBindings.findChildViewById(rootView, id);
      if (okDialogClockWorld == null) {
        break missingId;
      }

      id = R.id.positionGMTEditText;
      EditText positionGMTEditText = ViewBindings.findChildViewById(rootView, id);
      if (positionGMTEditText == null) {
        break missingId;
      }

      id = R.id.removeDialogClockWorld;
      Button removeDialogClockWorld = ViewBindings.findChildViewById(rootView, id);
      if (removeDialogClockWorld == null) {
        break missingId;
      }

      return new DialogClockWorldBinding((LinearLayout) rootView, okDialogClockWorld,
          positionGMTEditText, removeDialogClockWorld);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
