/*
 * Ties the views of R.layout.dialog_day_on_off_night_mode to typed fields: a LinearLayout root
 * holding two buttons, two text views and a TimePicker. Either inflate overload builds the view
 * tree and hands it to bind. bind finds every required child by id, then either builds an instance
 * through the private constructor or throws. Callers may also call bind directly on a tree they
 * inflated themselves, as long as its root is a LinearLayout. The fields are final, so an instance
 * refers to one view tree for its whole life.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogDayOnOffNightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelDialog;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final TimePicker timePickerOnOff;

  @NonNull
  public final TextView titleMessage;

  private DialogDayOnOffNightModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelDialog, @NonNull TextView dialogMessage, @NonNull Button okDialog,
      @NonNull TimePicker timePickerOnOff, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.dialogMessage = dialogMessage;
    this.okDialog = okDialog;
    this.timePickerOnOff = timePickerOnOff;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayOnOffNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayOnOffNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater size the root with the parent's layout
    // params. Attaching happens separately below, so the returned view is the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_day_on_off_night_mode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayOnOffNightModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cancelDialog;
      Button cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.timePickerOnOff;
      TimePicker timePickerOnOff = ViewBindings.findChildViewById(rootView, id);
      if (timePickerOnOff == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // This cast runs only after all five children were found, and it throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new DialogDayOnOffNightModeBinding((LinearLayout) rootView, cancelDialog,
          dialogMessage, okDialog, timePickerOnOff, titleMessage);
    }
    // Gives a name such as "com.pelteria.app.huge80sclock:id/okDialog". Only the first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
