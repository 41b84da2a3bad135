/*
 * Binds the dialog_colors_background layout, exposing four radio buttons and two buttons under a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind. bind
 * resolves all six children by id in a fixed order. It throws a NullPointerException naming the
 * first missing id, so no binding is ever built with a missing view.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogColorsBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton blackColor;

  @NonNull
  public final RadioButton customColorBack;

  @NonNull
  public final RadioButton gallery;

  @NonNull
  public final RadioButton manualColor;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final Button previewDialog;

  private DialogColorsBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton blackColor, @NonNull RadioButton customColorBack,
      @NonNull RadioButton gallery, @NonNull RadioButton manualColor, @NonNull Button okDialog,
      @NonNull Button previewDialog) {
    this.rootView = rootView;
    this.blackColor = blackColor;
    this.customColorBack = customColorBack;
    this.gallery = gallery;
    this.manualColor = manualColor;
    this.okDialog = okDialog;
    this.previewDialog = previewDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorsBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root, not parent, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_colors_background, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorsBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at the failing entry. For example, if manualColor is
    // missing, blackColor, customColorBack and gallery were found, okDialog and previewDialog are
    // never searched, and the error names id/manualColor.
    missingId: {
      id = R.id.blackColor;
      RadioButton blackColor = ViewBindings.findChildViewById(rootView, id);
      if (blackColor == null) {
        break missingId;
      }

      id = R.id.customColorBack;
      RadioButton customColorBack = ViewBindings.findChildViewById(rootView, id);
      if (customColorBack == null) {
        break missingId;
      }

      id = R.id.gallery;
      RadioButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.manualColor;
      RadioButton manualColor = ViewBindings.findChildViewById(rootView, id);
      if (manualColor == null) {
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

      // The LinearLayout cast throws ClassCastException when the root passed to bind is another
      // view type.
      return new DialogColorsBackgroundBinding((LinearLayout) rootView, blackColor, customColorBack,
          gallery, manualColor, okDialog, previewDialog);
    }
    // The int id left after the break is turned into its full resource name, which is then used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
