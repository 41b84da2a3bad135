/*
 * Binds R.layout.dialog_gmt, a LinearLayout root with eleven required children. These are a
 * NumberPicker, a SwitchCompat, an okDialog button, three TextViews, two AppCompatCheckBoxes and
 * three layout containers. The inflate overloads create the tree and call bind, which looks up
 * every child by id. bind returns a new instance only if all children are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogGmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GMTAuto;

  /**
   * GMTAutoLayout, toAlarmLayout and toClockLayout are containers, found by id like any other
   * child. bind does not check which of the other views they hold.
   */
  @NonNull
  public final RelativeLayout GMTAutoLayout;

  @NonNull
  public final NumberPicker GMTPicker;

  @NonNull
  public final SwitchCompat GMTSwitch;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final TextView toAlarm;

  @NonNull
  public final LinearLayout toAlarmLayout;

  @NonNull
  public final AppCompatCheckBox toAlarmcheck;

  @NonNull
  public final TextView toClock;

  @NonNull
  public final LinearLayout toClockLayout;

  @NonNull
  public final AppCompatCheckBox toClockcheck;

  /**
   * Private, so every instance comes from bind after all eleven lookups returned views.
   */
  private DialogGmtBinding(@NonNull LinearLayout rootView, @NonNull TextView GMTAuto,
      @NonNull RelativeLayout GMTAutoLayout, @NonNull NumberPicker GMTPicker,
      @NonNull SwitchCompat GMTSwitch, @NonNull Button okDialog, @NonNull TextView toAlarm,
      @NonNull LinearLayout toAlarmLayout, @NonNull AppCompatCheckBox toAlarmcheck,
      @NonNull TextView toClock, @NonNull LinearLayout toClockLayout,
      @NonNull AppCompatCheckBox toClockcheck) {
    this.rootView = rootView;
    this.GMTAuto = GMTAuto;
    this.GMTAutoLayout = GMTAutoLayout;
    this.GMTPicker = GMTPicker;
    this.GMTSwitch = GMTSwitch;
    this.okDialog = okDialog;
    this.toAlarm = toAlarm;
    this.toAlarmLayout = toAlarmLayout;
    this.toAlarmcheck = toAlarmcheck;
    this.toClock = toClock;
    this.toClockLayout = toClockLayout;
    this.toClockcheck = toClockcheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static DialogGmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the dialog's own root, sized with parent's
    // layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run the GMT views first, then okDialog, then the toAlarm and toClock groups, so a
      // layout missing both GMTSwitch and toClockcheck reports GMTSwitch.
      id = R.id.GMTAuto;
      TextView GMTAuto = ViewBindings.findChildViewById(rootView, id);
      if (GMTAuto == null) {
        break missingId;
      }

      id = R.id.GMTAutoLayout;
      RelativeLayout GMTAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (GMTAutoLayout == null) {
        break missingId;
      }

      id = R.id.GMTPicker;
      // The NumberPicker is only found here; its minimum, maximum and displayed values are not set
      // by this class.
      NumberPicker GMTPicker = ViewBindings.findChildViewById(rootView, id);
      if (GMTPicker == null) {
        break missingId;
      }

      id = R.id.GMTSwitch;
      SwitchCompat GMTSwitch = ViewBindings.findChildViewById(rootView, id);
      if (GMTSwitch == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.toAlarm;
      TextView toAlarm = ViewBindings.findChildViewById(rootView, id);
      if (toAlarm == null) {
        break missingId;
      }

      id = R.id.toAlarmLayout;
      LinearLayout toAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAlarmLayout == null) {
        break missingId;
      }

      id = R.id.toAlarmcheck;
      AppCompatCheckBox toAlarmcheck = ViewBindings.findChildViewById(rootView, id);
      if (toAlarmcheck == null) {
        break missingId;
      }

      id = R.id.toClock;
      TextView toClock = ViewBindings.findChildViewById(rootView, id);
      if (toClock == null) {
        break missingId;
      }

      id = R.id.toClockLayout;
      LinearLayout toClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (toClockLayout == null) {
        break missingId;
      }

      id = R.id.toClockcheck;
      AppCompatCheckBox toClockcheck = ViewBindings.findChildViewById(rootView, id);
      if (toClockcheck == null) {
        break missingId;
      }

      // Reached only when every child was found. The cast throws ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new DialogGmtBinding((LinearLayout) rootView, GMTAuto, GMTAutoLayout, GMTPicker,
          GMTSwitch, okDialog, toAlarm, toAlarmLayout, toAlarmcheck, toClock, toClockLayout,
          toClockcheck);
    }
    // Gives a name such as "com.pelteria.app.huge80sclock:id/GMTPicker" for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
