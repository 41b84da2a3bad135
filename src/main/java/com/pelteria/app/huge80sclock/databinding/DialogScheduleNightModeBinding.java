/*
 * Gives typed access to the two required views of the dialog_schedule_night_mode layout, okDialog
 * and scheduleTableLayout, under a LinearLayout root. Either inflate method ends in bind. bind
 * looks up both views, casts the root and builds the instance; if either view is absent it throws
 * a NullPointerException naming that id, checking okDialog first.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogScheduleNightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final LinearLayout scheduleTableLayout;

  /**
   * Private; bind calls it only after both lookups succeed, so neither field is null.
   */
  private DialogScheduleNightModeBinding(@NonNull LinearLayout rootView, @NonNull Button okDialog,
      @NonNull LinearLayout scheduleTableLayout) {
    this.rootView = rootView;
    this.okDialog = okDialog;
    this.scheduleTableLayout = scheduleTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the view to parent by hand when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogScheduleNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_night_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleNightModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      // The layout id is schedule_table_layout while the field is scheduleTableLayout; use the
      // underscored id when editing the XML.
      id = R.id.schedule_table_layout;
      LinearLayout scheduleTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTableLayout == null) {
        break missingId;
      }

      // Cast happens after both lookups, so a root that is not a LinearLayout gives
      // ClassCastException.
      return new DialogScheduleNightModeBinding((LinearLayout) rootView, okDialog,
          scheduleTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
