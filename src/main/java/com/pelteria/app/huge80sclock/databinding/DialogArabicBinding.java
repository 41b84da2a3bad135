/*
 * Binds the dialog_arabic layout: two radio buttons, a radio group and an ok button under a
 * LinearLayout root. The inflate overloads inflate the layout detached, optionally add the root to
 * a parent, then call bind. bind looks up the four children by id. If any is missing, it throws a
 * NullPointerException naming the first missing one instead of returning a partial binding.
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

public final class DialogArabicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton numbersArabic;

  @NonNull
  public final RadioButton numbersDefault;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioGroup radioNumbersGroup;

  private DialogArabicBinding(@NonNull LinearLayout rootView, @NonNull RadioButton numbersArabic,
      @NonNull RadioButton numbersDefault, @NonNull Button okDialog,
      @NonNull RadioGroup radioNumbersGroup) {
    this.rootView = rootView;
    this.numbersArabic = numbersArabic;
    this.numbersDefault = numbersDefault;
    this.okDialog = okDialog;
    this.radioNumbersGroup = radioNumbersGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArabicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArabicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root and not parent; attaching, when
    // wanted, is the addView below.
    View root = inflater.inflate(R.layout.dialog_arabic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArabicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss jumps past the return with id left at the failing lookup. For example, if
    // numbers_default is missing, okDialog and radioNumbersGroup are never searched, and the
    // message ends with id/numbers_default.
    missingId: {
      id = R.id.numbers_arabic;
      RadioButton numbersArabic = ViewBindings.findChildViewById(rootView, id);
      if (numbersArabic == null) {
        break missingId;
      }

      id = R.id.numbers_default;
      RadioButton numbersDefault = ViewBindings.findChildViewById(rootView, id);
      if (numbersDefault == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.radioNumbersGroup;
      RadioGroup radioNumbersGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioNumbersGroup == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new DialogArabicBinding((LinearLayout) rootView, numbersArabic, numbersDefault,
          okDialog, radioNumbersGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
