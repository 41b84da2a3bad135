/*
 * Binds the dialog_weather_position layout, a LinearLayout root, to typed fields: two
 * RadioButtons, an EditText, a TextInputLayout, a Button and a RadioGroup. inflate creates the
 * tree and passes its root to bind. bind finds the six required children in order and builds the
 * binding only if all exist; otherwise it throws, naming the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogWeatherPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton automaticPosition;

  @NonNull
  public final RadioButton customPosition;

  @NonNull
  public final EditText customPositionEditText;

  @NonNull
  public final TextInputLayout customPositionTextInputLayout;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final RadioGroup radioPositionGruop;

  private DialogWeatherPositionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton automaticPosition, @NonNull RadioButton customPosition,
      @NonNull EditText customPositionEditText,
      @NonNull TextInputLayout customPositionTextInputLayout, @NonNull Button okDialog,
      @NonNull RadioGroup radioPositionGruop) {
    this.rootView = rootView;
    this.automaticPosition = automaticPosition;
    this.customPosition = customPosition;
    this.customPositionEditText = customPositionEditText;
    this.customPositionTextInputLayout = customPositionTextInputLayout;
    this.okDialog = okDialog;
    this.radioPositionGruop = radioPositionGruop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root is the layout's own LinearLayout. Attaching then
    // happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_weather_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherPositionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Six lookups in field order. A null from any of them jumps past the return to the throw with
    // id naming it. For example, a layout lacking okDialog fails on the fifth lookup, after the
    // four before it succeed.
    missingId: {
      id = R.id.automaticPosition;
      RadioButton automaticPosition = ViewBindings.findChildViewById(rootView, id);
      if (automaticPosition == null) {
        break missingId;
      }

      id = R.id.customPosition;
      RadioButton customPosition = ViewBindings.findChildViewById(rootView, id);
      if (customPosition == null) {
        break missingId;
      }

      id = R.id.customPositionEditText;
      EditText customPositionEditText = ViewBindings.findChildViewById(rootView, id);
      if (customPositionEditText == null) {
        break missingId;
      }

      id = R.id.customPositionTextInputLayout;
      // TextInputLayout is a Material Components class, so the layout must use that widget under
      // this id, or the assignment throws ClassCastException.
      TextInputLayout customPositionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPositionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.radioPositionGruop;
      RadioGroup radioPositionGruop = ViewBindings.findChildViewById(rootView, id);
      if (radioPositionGruop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogWeatherPositionBinding((LinearLayout) rootView, automaticPosition,
          customPosition, customPositionEditText, customPositionTextInputLayout, okDialog,
          radioPositionGruop);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
