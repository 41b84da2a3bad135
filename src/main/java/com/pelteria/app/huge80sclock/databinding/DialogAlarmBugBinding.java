/*
 * Holds the views of the dialog_alarm_bug layout: three text views and an ok button under a
 * LinearLayout root. Either inflate overload loads the layout and goes through bind. bind resolves
 * the four children by id in a fixed order. It either returns a fully populated binding or throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogAlarmBugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appThatSetsAlarm;

  @NonNull
  public final TextView bugAlarmSolve;

  @NonNull
  public final TextView bugAlarmText;

  @NonNull
  public final Button okDialog;

  private DialogAlarmBugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appThatSetsAlarm, @NonNull TextView bugAlarmSolve,
      @NonNull TextView bugAlarmText, @NonNull Button okDialog) {
    this.rootView = rootView;
    this.appThatSetsAlarm = appThatSetsAlarm;
    this.bugAlarmSolve = bugAlarmSolve;
    this.bugAlarmText = bugAlarmText;
    this.okDialog = okDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so inflate returns the new root
    // rather than parent; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_alarm_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that comes back null ends the block and decides which id is reported; the
    // lookups after it are never run.
    missingId: {
      id = R.id.app_that_sets_alarm;
      TextView appThatSetsAlarm = ViewBindings.findChildViewById(rootView, id);
      if (appThatSetsAlarm == null) {
        break missingId;
      }

      id = R.id.bugAlarmSolve;
      TextView bugAlarmSolve = ViewBindings.findChildViewById(rootView, id);
      if (bugAlarmSolve == null) {
        break missingId;
      }

      id = R.id.bugAlarmText;
      TextView bugAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (bugAlarmText == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      return new DialogAlarmBugBinding((LinearLayout) rootView, appThatSetsAlarm, bugAlarmSolve,
          bugAlarmText, okDialog);
    }
    // getResourceName gives the package:type/entry form, so a missing bugAlarmText is reported as
    // ...:id/bugAlarmText rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
