/*
 * Binds dialog_orientation, exposing a radio group, three radio buttons and an OK button from a
 * LinearLayout root. inflate creates the tree and calls bind. bind resolves the five children in a
 * fixed order and either returns the complete holder or throws naming the first missing id.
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

public final class DialogOrientationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton automatic;

  @NonNull
  public final RadioButton landscape;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioButton portrait;

  /**
   * The group and its three buttons are separate lookups, so callers get both the group, for
   * reading the checked id, and each button for checking or inspecting it directly.
   */
  @NonNull
  public final RadioGroup radioOrientationGroup;

  /**
   * Private, so an instance can only come from bind after every view was found.
   */
  private DialogOrientationBinding(@NonNull LinearLayout rootView, @NonNull RadioButton automatic,
      @NonNull RadioButton landscape, @NonNull Button okDialog, @NonNull RadioButton portrait,
      @NonNull RadioGroup radioOrientationGroup) {
    this.rootView = rootView;
    this.automatic = automatic;
    this.landscape = landscape;
    this.okDialog = okDialog;
    this.portrait = portrait;
    this.radioOrientationGroup = radioOrientationGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the dialog's own root rather than the parent. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrientationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each step records its id before searching, so a break leaves id on the missing view. For
    // example, if portrait is absent, the lookups for automatic, landscape and okDialog succeed,
    // the exception names portrait, and radioOrientationGroup is never searched.
    missingId: {
      id = R.id.automatic;
      RadioButton automatic = ViewBindings.findChildViewById(rootView, id);
      if (automatic == null) {
        break missingId;
      }

      id = R.id.landscape;
      RadioButton landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.portrait;
      RadioButton portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.radioOrientationGroup;
      RadioGroup radioOrientationGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioOrientationGroup == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogOrientationBinding((LinearLayout) rootView, automatic, landscape, okDialog,
          portrait, radioOrientationGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
