/*
 * Binds R.layout.dialog_fonts: a LinearLayout root holding a RadioGroup, eleven RadioButton
 * choices, an AppCompatCheckBox and two buttons. The inflate overloads create the tree and call
 * bind, which looks up all fifteen children by id in a fixed order. The first child not found
 * stops the search, and its id is named in the thrown NullPointerException. Only when every lookup
 * succeeds does the private constructor store the views in public final fields for callers to use.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogFontsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio buttons and radioFontsGroup are held as separate fields. bind finds each one by id
   * under the root and does not check that a button sits inside the group.
   */
  @NonNull
  public final RadioButton fontAndroid;

  @NonNull
  public final RadioButton fontB612Mono;

  @NonNull
  public final RadioButton fontCourierPrime;

  @NonNull
  public final RadioButton fontDefault;

  @NonNull
  public final RadioButton fontOld;

  @NonNull
  public final RadioButton fontRoboto;

  @NonNull
  public final RadioButton fontRoboto2;

  @NonNull
  public final RadioButton fontSegments;

  @NonNull
  public final RadioButton fontThick;

  /**
   * Looked up after font_thick and before font_ubuntu, so if both this view and font_web are
   * missing, the error names fontToClock.
   */
  @NonNull
  public final AppCompatCheckBox fontToClock;

  @NonNull
  public final RadioButton fontUbuntu;

  @NonNull
  public final RadioButton fontWeb;

  /**
   * The id okDialog is also looked up by the other dialog bindings, but bind searches only under
   * this layout's root, so those lookups do not clash.
   */
  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button previewDialog;

  @NonNull
  public final RadioGroup radioFontsGroup;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogFontsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton fontAndroid,
      @NonNull RadioButton fontB612Mono, @NonNull RadioButton fontCourierPrime,
      @NonNull RadioButton fontDefault, @NonNull RadioButton fontOld,
      @NonNull RadioButton fontRoboto, @NonNull RadioButton fontRoboto2,
      @NonNull RadioButton fontSegments, @NonNull RadioButton fontThick,
      @NonNull AppCompatCheckBox fontToClock, @NonNull RadioButton fontUbuntu,
      @NonNull RadioButton fontWeb, @NonNull Button okDialog, @NonNull Button previewDialog,
      @NonNull RadioGroup radioFontsGroup) {
    this.rootView = rootView;
    this.fontAndroid = fontAndroid;
    this.fontB612Mono = fontB612Mono;
    this.fontCourierPrime = fontCourierPrime;
    this.fontDefault = fontDefault;
    this.fontOld = fontOld;
    this.fontRoboto = fontRoboto;
    this.fontRoboto2 = fontRoboto2;
    this.fontSegments = fontSegments;
    this.fontThick = fontThick;
    this.fontToClock = fontToClock;
    this.fontUbuntu = fontUbuntu;
    this.fontWeb = fontWeb;
    this.okDialog = okDialog;
    this.previewDialog = previewDialog;
    this.radioFontsGroup = radioFontsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the dialog's own root, sized with parent's
    // layout params when a parent is given. Attaching to parent happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.font_android;
      // Each result is assigned to a typed local, so a view with the right id but an incompatible
      // class fails with ClassCastException rather than with the missing-view error.
      RadioButton fontAndroid = ViewBindings.findChildViewById(rootView, id);
      if (fontAndroid == null) {
        break missingId;
      }

      id = R.id.font_B612Mono;
      RadioButton fontB612Mono = ViewBindings.findChildViewById(rootView, id);
      if (fontB612Mono == null) {
        break missingId;
      }

      id = R.id.font_CourierPrime;
      RadioButton fontCourierPrime = ViewBindings.findChildViewById(rootView, id);
      if (fontCourierPrime == null) {
        break missingId;
      }

      id = R.id.font_default;
      RadioButton fontDefault = ViewBindings.findChildViewById(rootView, id);
      if (fontDefault == null) {
        break missingId;
      }

      id = R.id.font_old;
      RadioButton fontOld = ViewBindings.findChildViewById(rootView, id);
      if (fontOld == null) {
        break missingId;
      }

      id = R.id.font_roboto;
      RadioButton fontRoboto = ViewBindings.findChildViewById(rootView, id);
      if (fontRoboto == null) {
        break missingId;
      }

      id = R.id.font_roboto2;
      RadioButton fontRoboto2 = ViewBindings.findChildViewById(rootView, id);
      if (fontRoboto2 == null) {
        break missingId;
      }

      id = R.id.font_segments;
      RadioButton fontSegments = ViewBindings.findChildViewById(rootView, id);
      if (fontSegments == null) {
        break missingId;
      }

      id = R.id.font_thick;
      RadioButton fontThick = ViewBindings.findChildViewById(rootView, id);
      if (fontThick == null) {
        break missingId;
      }

      id = R.id.fontToClock;
      AppCompatCheckBox fontToClock = ViewBindings.findChildViewById(rootView, id);
      if (fontToClock == null) {
        break missingId;
      }

      id = R.id.font_ubuntu;
      RadioButton fontUbuntu = ViewBindings.findChildViewById(rootView, id);
      if (fontUbuntu == null) {
        break missingId;
      }

      id = R.id.font_web;
      RadioButton fontWeb = ViewBindings.findChildViewById(rootView, id);
      if (fontWeb == null) {
        break missingId;
      }

      id = R.id.okDialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.previewDialog;
      Button previewDialog = ViewBindings.findChildViewById(rootView, id);
      if (previewDialog == null) {
        break missingId;
      }

      id = R.id.radioFontsGroup;
      RadioGroup radioFontsGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioFontsGroup == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views. The cast still throws
      // ClassCastException if the root is some other view type.
      return new DialogFontsBinding((LinearLayout) rootView, fontAndroid, fontB612Mono,
          fontCourierPrime, fontDefault, fontOld, fontRoboto, fontRoboto2, fontSegments, fontThick,
          fontToClock, fontUbuntu, fontWeb, okDialog, previewDialog, radioFontsGroup);
    }
    // Yields a name such as "com.pelteria.app.huge80sclock:id/font_web" for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
