/*
 * Binds dialog_loading_layout, whose ConstraintLayout root holds a single
 * CircularProgressIndicator. inflate creates the tree and passes it to bind, which either returns
 * the holder or throws a NullPointerException naming the missing indicator id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiDialogLoading;

  private DialogLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiDialogLoading) {
    this.rootView = rootView;
    this.cpiDialogLoading = cpiDialogLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, not the parent; with attachToParent
   * true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.cpi_dialog_loading;
      CircularProgressIndicator cpiDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiDialogLoading == null) {
        break missingId;
      }

      // Unlike the dialog bindings with a LinearLayout root, this cast requires the inflated root
      // to be a ConstraintLayout; any other root type throws ClassCastException.
      return new DialogLoadingLayoutBinding((ConstraintLayout) rootView, cpiDialogLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
