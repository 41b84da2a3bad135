/*
 * Holds the seventeen views of the dialog_date_style layout in one object: eight radio buttons, a
 * radio group, three AppCompatCheckBox boxes, two buttons and three text views. The inflate
 * methods inflate the layout and pass its root to bind. bind can also take a root the caller
 * inflated itself. bind looks up each id under the root in a fixed order and builds the object
 * only when every one is present. Otherwise it throws with the resource name of the first missing
 * id. getRoot returns the root that bind was given.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * The constructor is private, so every instance comes from bind after all seventeen lookups have
 * passed, and each field is non-null.
 */
public final class DialogDateStyleBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to LinearLayout in bind. Each public field refers to a view
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton EEEddmmmyyyy;

  @NonNull
  public final RadioButton EEEddmmyyyy;

  @NonNull
  public final RadioButton EEEmmddyyyy;

  @NonNull
  public final RadioButton EEEmmmddyyyy;

  @NonNull
  public final TextView dateExample;

  @NonNull
  public final RadioGroup dateStyleRadionGroup;

  @NonNull
  public final AppCompatCheckBox dayExtendedDate;

  @NonNull
  public final RadioButton ddmmyyyy;

  @NonNull
  public final RadioButton defaultStyle;

  @NonNull
  public final RadioButton mmddyyyy;

  @NonNull
  public final AppCompatCheckBox monthExtendedDate;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button otherDate;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final RadioButton yyyymmdd;

  @NonNull
  public final AppCompatCheckBox zeroDate;

  /**
   * Parameters come in the same order as the lookups in bind, root first. A view added to the
   * layout needs a field, a parameter and a lookup that all match.
   */
  private DialogDateStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton EEEddmmmyyyy, @NonNull RadioButton EEEddmmyyyy,
      @NonNull RadioButton EEEmmddyyyy, @NonNull RadioButton EEEmmmddyyyy,
      @NonNull TextView dateExample, @NonNull RadioGroup dateStyleRadionGroup,
      @NonNull AppCompatCheckBox dayExtendedDate, @NonNull RadioButton ddmmyyyy,
      @NonNull RadioButton defaultStyle, @NonNull RadioButton mmddyyyy,
      @NonNull AppCompatCheckBox monthExtendedDate, @NonNull Button okDialog,
      @NonNull Button otherDate, @NonNull TextView separator1, @NonNull TextView separator2,
      @NonNull RadioButton yyyymmdd, @NonNull AppCompatCheckBox zeroDate) {
    this.rootView = rootView;
    this.EEEddmmmyyyy = EEEddmmmyyyy;
    this.EEEddmmyyyy = EEEddmmyyyy;
    this.EEEmmddyyyy = EEEmmddyyyy;
    this.EEEmmmddyyyy = EEEmmmddyyyy;
    this.dateExample = dateExample;
    this.dateStyleRadionGroup = dateStyleRadionGroup;
    this.dayExtendedDate = dayExtendedDate;
    this.ddmmyyyy = ddmmyyyy;
    this.defaultStyle = defaultStyle;
    this.mmddyyyy = mmddyyyy;
    this.monthExtendedDate = monthExtendedDate;
    this.okDialog = okDialog;
    this.otherDate = otherDate;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.yyyymmdd = yyyymmdd;
    this.zeroDate = zeroDate;
  }

  /**
   * Returns the root passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not taken from any
   * container.
   */
  @NonNull
  public static DialogDateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static DialogDateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only supplies layout params to the inflater. Adding
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_date_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout lacking a view throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogDateStyleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order, so if EEEmmddyyyy and ddmmyyyy are both missing, the
      // exception names EEEmmddyyyy, which comes first.
      id = R.id.EEEddmmmyyyy;
      // The lookup is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than leaving the block.
      RadioButton EEEddmmmyyyy = ViewBindings.findChildViewById(rootView, id);
      if (EEEddmmmyyyy == null) {
        break missingId;
      }

      id = R.id.EEEddmmyyyy;
      RadioButton EEEddmmyyyy = ViewBindings.findChildViewById(rootView, id);
      if (EEEddmmyyyy == null) {
        break missingId;
      }

      id = R.id.EEEmmddyyyy;
      RadioButton EEEmmddyyyy = ViewBindings.findChildViewById(rootView, id);
      if (EEEmmddyyyy == null) {
        break missingId;
      }

      id = R.id.EEEmmmddyyyy;
      RadioButton EEEmmmddyyyy = ViewBindings.findChildViewById(rootView, id);
      if (EEEmmmddyyyy == null) {
        break missingId;
      }

      id = R.id.dateExample;
      TextView dateExample = ViewBindings.findChildViewById(rootView, id);
      if (dateExample == null) {
        break missingId;
      }

      id = R.id.dateStyleRadionGroup;
      RadioGroup dateStyleRadionGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateStyleRadionGroup == null) {
        break missingId;
      }

      id = R.id.dayExtendedDate;
      // A view with this id must be an AppCompatCheckBox or a subclass of it. A plain CheckBox
      // throws ClassCastException here.
      AppCompatCheckBox dayExtendedDate = ViewBindings.findChildViewById(rootView, id);
      if (dayExtendedDate == null) {
        break missingId;
      }

      id = R.id.ddmmyyyy;
      RadioButton ddmmyyyy = ViewBindings.findChildViewById(rootView, id);
      if (ddmmyyyy == null) {
        break missingId;
      }

      id = R.id.defaultStyle;
      RadioButton defaultStyle = ViewBindings.findChildViewById(rootView, id);
      if (defaultStyle == null) {
        break missingId;
      }

      id = R.id.mmddyyyy;
      RadioButton mmddyyyy = ViewBindings.findChildViewById(rootView, id);
      if (mmddyyyy == null) {
        break missingId;
      }

      id = R.id.monthExtendedDate;
      AppCompatCheckBox monthExtendedDate = ViewBindings.findChildViewById(rootView, id);
      if (monthExtendedDate == null) {
        break missingId;
      }

      id = R.id.okDialog;
      // okDialog and otherDate are both typed as Button, so either id may belong to any Button
      // subclass.
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.otherDate;
      Button otherDate = ViewBindings.findChildViewById(rootView, id);
      if (otherDate == null) {
        break missingId;
      }

      id = R.id.separator1;
      // separator1 and separator2 are separate ids, so each needs its own view in the layout. One
      // view cannot fill both.
      TextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.yyyymmdd;
      RadioButton yyyymmdd = ViewBindings.findChildViewById(rootView, id);
      if (yyyymmdd == null) {
        break missingId;
      }

      id = R.id.zeroDate;
      // This is the last lookup. Passing it means every view the constructor needs is in hand.
      AppCompatCheckBox zeroDate = ViewBindings.findChildViewById(rootView, id);
      if (zeroDate == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A root that is not a
      // LinearLayout but holds every id then throws ClassCastException.
      return new DialogDateStyleBinding((LinearLayout) rootView, EEEddmmmyyyy, EEEddmmyyyy,
          EEEmmddyyyy, EEEmmmddyyyy, dateExample, dateStyleRadionGroup, dayExtendedDate, ddmmyyyy,
          defaultStyle, mmddyyyy, monthExtendedDate, okDialog, otherDate, separator1, separator2,
          yyyymmdd, zeroDate);
    }
    // For a missing zeroDate box, the message ends with a name like
    // com.pelteria.app.huge80sclock:id/zeroDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
