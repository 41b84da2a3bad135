/*
 * Binds the dialog_random_color layout, a LinearLayout root with four RadioButtons, a RadioGroup
 * and a Button, all found by id. Either inflate method ends in bind. bind checks each id in turn
 * and builds the instance only when all six views are found, so no field is ever null. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class DialogRandomColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * eachDay, eachHour, eachMinute and eachSecond are looked up on their own, apart from
   * randomColorsRadio; bind does not check which group they sit in.
   */
  @NonNull
  public final RadioButton eachDay;

  @NonNull
  public final RadioButton eachHour;

  @NonNull
  public final RadioButton eachMinute;

  @NonNull
  public final RadioButton eachSecond;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioGroup randomColorsRadio;

  /**
   * Private, so bind is the only way to build an instance; the arguments follow the lookup order,
   * with the root first.
   */
  private DialogRandomColorBinding(@NonNull LinearLayout rootView, @NonNull RadioButton eachDay,
      @NonNull RadioButton eachHour, @NonNull RadioButton eachMinute,
      @NonNull RadioButton eachSecond, @NonNull Button okDialog,
      @NonNull RadioGroup randomColorsRadio) {
    this.rootView = rootView;
    this.eachDay = eachDay;
    this.eachHour = eachHour;
    this.eachMinute = eachMinute;
    this.eachSecond = eachSecond;
    this.okDialog = okDialog;
    this.randomColorsRadio = randomColorsRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static DialogRandomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView attaches afterwards only when asked;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogRandomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_random_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id; the checks
    // run eachDay, eachHour, eachMinute, eachSecond, okDialog, randomColorsRadio.
    missingId: {
      id = R.id.eachDay;
      RadioButton eachDay = ViewBindings.findChildViewById(rootView, id);
      if (eachDay == null) {
        break missingId;
      }

      id = R.id.eachHour;
      RadioButton eachHour = ViewBindings.findChildViewById(rootView, id);
      if (eachHour == null) {
        break missingId;
      }

      id = R.id.eachMinute;
      RadioButton eachMinute = ViewBindings.findChildViewById(rootView, id);
      if (eachMinute == null) {
        break missingId;
      }

      id = R.id.eachSecond;
      RadioButton eachSecond = ViewBindings.findChildViewById(rootView, id);
      if (eachSecond == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.randomColorsRadio;
      RadioGroup randomColorsRadio = ViewBindings.findChildViewById(rootView, id);
      if (randomColorsRadio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and then fails here with
      // ClassCastException.
      return new DialogRandomColorBinding((LinearLayout) rootView, eachDay, eachHour, eachMinute,
          eachSecond, okDialog, randomColorsRadio);
    }
    // Only the first missing view in that order is named, as a full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
