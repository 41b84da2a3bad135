/*
 * Binds the dialog_alarm_offset layout, whose LinearLayout root holds a NumberPicker and an ok
 * button. The inflate overloads load the layout and defer to bind. bind finds both children by id
 * and throws a NullPointerException naming the first one absent. A returned binding therefore has
 * both fields non-null.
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

public final class DialogAlarmOffsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker alarmOffsetPicker;

  @NonNull
  public final Button okDialog;

  private DialogAlarmOffsetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker alarmOffsetPicker, @NonNull Button okDialog) {
    this.rootView = rootView;
    this.alarmOffsetPicker = alarmOffsetPicker;
    this.okDialog = okDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root; adding it to parent, when
    // asked, happens as a separate step.
    View root = inflater.inflate(R.layout.dialog_alarm_offset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmOffsetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first miss. For example, if alarmOffsetPicker is
    // missing, the okDialog lookup never runs and id stays R.id.alarmOffsetPicker for the error
    // message.
    missingId: {
      id = R.id.alarmOffsetPicker;
      NumberPicker alarmOffsetPicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmOffsetPicker == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      return new DialogAlarmOffsetBinding((LinearLayout) rootView, alarmOffsetPicker, okDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
