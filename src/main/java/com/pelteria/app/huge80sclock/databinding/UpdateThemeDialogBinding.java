/*
 * Binds the update_theme_dialog layout: the delete and edit CardViews, the llBotttomV
 * LinearLayout, the updateTxt text and the v1 view, all held under a ConstraintLayout root. Both
 * inflate overloads end in bind, which fills these fields only when every id resolves, so code
 * using the dialog can reach any field without null checks.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class UpdateThemeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView delete;

  @NonNull
  public final CardView edit;

  @NonNull
  public final LinearLayout llBotttomV;

  @NonNull
  public final TextView updateTxt;

  @NonNull
  public final View v1;

  /**
   * The constructor is private, so the only way to get an instance is bind, called directly or
   * through inflate; that path is what keeps every field non-null.
   */
  private UpdateThemeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView delete,
      @NonNull CardView edit, @NonNull LinearLayout llBotttomV, @NonNull TextView updateTxt,
      @NonNull View v1) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.llBotttomV = llBotttomV;
    this.updateTxt = updateTxt;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateThemeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      CardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      CardView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ll_botttom_v;
      LinearLayout llBotttomV = ViewBindings.findChildViewById(rootView, id);
      if (llBotttomV == null) {
        break missingId;
      }

      id = R.id.update_txt;
      TextView updateTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateTxt == null) {
        break missingId;
      }

      id = R.id.v1;
      // This lookup asks only for a View, so any widget type carrying this id satisfies it.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new UpdateThemeDialogBinding((ConstraintLayout) rootView, delete, edit, llBotttomV,
          updateTxt, v1);
    }
    // Reached only by a break; the resource name is looked up here and not at each step, so the
    // success path builds no strings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
