/*
 * Binds dialog_night_control, exposing a checkbox, a switch, a seek bar, a radio group with three
 * radio buttons and an OK button from a LinearLayout root. Callers inflate or bind once and then
 * read or configure these controls through the final fields; the binding holds only the view
 * references and sets no listeners or values itself. bind returns only after all eight child
 * lookups succeed, and otherwise throws for the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogNightControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id allow_below_15 rather than by this field's camel-case name, so a rename of
   * either one must be carried over to bind.
   */
  @NonNull
  public final AppCompatCheckBox allowBelow15;

  @NonNull
  public final RadioButton nightControlAutomatic;

  @NonNull
  public final RadioButton nightControlStatic;

  @NonNull
  public final RadioButton nightControlSwipe;

  @NonNull
  public final SwitchCompat nightSwitch;

  @NonNull
  public final SeekBar notteSeekBar;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioGroup radioNightControlGroup;

  /**
   * Private, so callers can only obtain an instance through bind, which checks every view before
   * calling this constructor.
   */
  private DialogNightControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox allowBelow15, @NonNull RadioButton nightControlAutomatic,
      @NonNull RadioButton nightControlStatic, @NonNull RadioButton nightControlSwipe,
      @NonNull SwitchCompat nightSwitch, @NonNull SeekBar notteSeekBar, @NonNull Button okDialog,
      @NonNull RadioGroup radioNightControlGroup) {
    this.rootView = rootView;
    this.allowBelow15 = allowBelow15;
    this.nightControlAutomatic = nightControlAutomatic;
    this.nightControlStatic = nightControlStatic;
    this.nightControlSwipe = nightControlSwipe;
    this.nightSwitch = nightSwitch;
    this.notteSeekBar = notteSeekBar;
    this.okDialog = okDialog;
    this.radioNightControlGroup = radioNightControlGroup;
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
  public static DialogNightControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout's own root rather than the parent, while
   * a given parent still supplies layout params. With attachToParent true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static DialogNightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_night_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each lookup first records its id, so a break leaves id on the missing view. For example, if
    // nightSwitch is absent, the four lookups before it succeed, id stays at R.id.nightSwitch, the
    // remaining three ids are never searched, and the exception names nightSwitch.
    missingId: {
      id = R.id.allow_below_15;
      AppCompatCheckBox allowBelow15 = ViewBindings.findChildViewById(rootView, id);
      if (allowBelow15 == null) {
        break missingId;
      }

      id = R.id.nightControlAutomatic;
      RadioButton nightControlAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (nightControlAutomatic == null) {
        break missingId;
      }

      id = R.id.nightControlStatic;
      RadioButton nightControlStatic = ViewBindings.findChildViewById(rootView, id);
      if (nightControlStatic == null) {
        break missingId;
      }

      id = R.id.nightControlSwipe;
      RadioButton nightControlSwipe = ViewBindings.findChildViewById(rootView, id);
      if (nightControlSwipe == null) {
        break missingId;
      }

      id = R.id.nightSwitch;
      SwitchCompat nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.notteSeekBar;
      SeekBar notteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (notteSeekBar == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.radioNightControlGroup;
      RadioGroup radioNightControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioNightControlGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new DialogNightControlBinding((LinearLayout) rootView, allowBelow15,
          nightControlAutomatic, nightControlStatic, nightControlSwipe, nightSwitch, notteSeekBar,
          okDialog, radioNightControlGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
