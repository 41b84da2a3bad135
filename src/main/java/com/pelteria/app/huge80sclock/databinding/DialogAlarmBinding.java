/*
 * Exposes the views of the dialog_alarm layout as final public fields: three radio buttons, a
 * radio group and an ok button, all under a LinearLayout root. The inflate overloads load the
 * layout and hand its root to bind. bind looks up each child by id and builds the binding only
 * when all five are found. Otherwise it throws before any binding exists, so every returned
 * binding has all five fields non-null.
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

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton noAlarmShown;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioButton onlyIconShown;

  @NonNull
  public final RadioGroup radioAlarmGroup;

  @NonNull
  public final RadioButton totAlarmShown;

  private DialogAlarmBinding(@NonNull LinearLayout rootView, @NonNull RadioButton noAlarmShown,
      @NonNull Button okDialog, @NonNull RadioButton onlyIconShown,
      @NonNull RadioGroup radioAlarmGroup, @NonNull RadioButton totAlarmShown) {
    this.rootView = rootView;
    this.noAlarmShown = noAlarmShown;
    this.okDialog = okDialog;
    this.onlyIconShown = onlyIconShown;
    this.radioAlarmGroup = radioAlarmGroup;
    this.totAlarmShown = totAlarmShown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the lines after it, with id still holding the id
    // that failed. For example, if okDialog is absent, the three later lookups never run and the
    // message ends with that resource's full package:type/entry name, such as
    // com.pelteria.app.huge80sclock:id/okDialog.
    missingId: {
      id = R.id.noAlarmShown;
      RadioButton noAlarmShown = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmShown == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.onlyIconShown;
      RadioButton onlyIconShown = ViewBindings.findChildViewById(rootView, id);
      if (onlyIconShown == null) {
        break missingId;
      }

      id = R.id.radioAlarmGroup;
      RadioGroup radioAlarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioAlarmGroup == null) {
        break missingId;
      }

      id = R.id.totAlarmShown;
      RadioButton totAlarmShown = ViewBindings.findChildViewById(rootView, id);
      if (totAlarmShown == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all five children were found.
      return new DialogAlarmBinding((LinearLayout) rootView, noAlarmShown, okDialog, onlyIconShown,
          radioAlarmGroup, totAlarmShown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
