/*
 * Binds dialog_other_date_formats, exposing six radio buttons, their radio group and an OK button
 * from a LinearLayout root. As in the other dialog bindings, inflate builds the tree, bind finds
 * each child by id in a fixed order, and the private constructor receives only views that were
 * found. Several fields start with a capital letter because they keep their ids' spelling exactly,
 * and bind uses the same spelling when it looks them up.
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

public final class DialogOtherDateFormatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spelled exactly like its id R.id.HijrahDate, capital first letter included, so callers must
   * use this spelling.
   */
  @NonNull
  public final RadioButton HijrahDate;

  @NonNull
  public final RadioButton JapaneseDate;

  @NonNull
  public final RadioButton MinguoDate;

  @NonNull
  public final RadioButton PersianDate;

  @NonNull
  public final RadioButton ThaiBuddhistDate;

  @NonNull
  public final RadioButton gregorianDate;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioGroup radioOtherDatesGroup;

  /**
   * Private, so every instance comes from bind with all eight views already found and non-null.
   */
  private DialogOtherDateFormatsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton HijrahDate, @NonNull RadioButton JapaneseDate,
      @NonNull RadioButton MinguoDate, @NonNull RadioButton PersianDate,
      @NonNull RadioButton ThaiBuddhistDate, @NonNull RadioButton gregorianDate,
      @NonNull Button okDialog, @NonNull RadioGroup radioOtherDatesGroup) {
    this.rootView = rootView;
    this.HijrahDate = HijrahDate;
    this.JapaneseDate = JapaneseDate;
    this.MinguoDate = MinguoDate;
    this.PersianDate = PersianDate;
    this.ThaiBuddhistDate = ThaiBuddhistDate;
    this.gregorianDate = gregorianDate;
    this.okDialog = okDialog;
    this.radioOtherDatesGroup = radioOtherDatesGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static DialogOtherDateFormatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root rather than the parent; a given
   * parent still supplies layout params. With attachToParent true, parent must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static DialogOtherDateFormatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_date_formats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherDateFormatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // The capitalised ids are searched before gregorianDate, and each step records its id before
    // searching. So if both PersianDate and gregorianDate are absent, the break leaves id at
    // R.id.PersianDate and the exception names that one only.
    missingId: {
      id = R.id.HijrahDate;
      RadioButton HijrahDate = ViewBindings.findChildViewById(rootView, id);
      if (HijrahDate == null) {
        break missingId;
      }

      id = R.id.JapaneseDate;
      RadioButton JapaneseDate = ViewBindings.findChildViewById(rootView, id);
      if (JapaneseDate == null) {
        break missingId;
      }

      id = R.id.MinguoDate;
      RadioButton MinguoDate = ViewBindings.findChildViewById(rootView, id);
      if (MinguoDate == null) {
        break missingId;
      }

      id = R.id.PersianDate;
      RadioButton PersianDate = ViewBindings.findChildViewById(rootView, id);
      if (PersianDate == null) {
        break missingId;
      }

      id = R.id.ThaiBuddhistDate;
      RadioButton ThaiBuddhistDate = ViewBindings.findChildViewById(rootView, id);
      if (ThaiBuddhistDate == null) {
        break missingId;
      }

      id = R.id.gregorianDate;
      RadioButton gregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (gregorianDate == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.radioOtherDatesGroup;
      RadioGroup radioOtherDatesGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioOtherDatesGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogOtherDateFormatsBinding((LinearLayout) rootView, HijrahDate, JapaneseDate,
          MinguoDate, PersianDate, ThaiBuddhistDate, gregorianDate, okDialog, radioOtherDatesGroup);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
