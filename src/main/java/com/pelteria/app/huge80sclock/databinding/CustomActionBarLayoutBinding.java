/*
 * Binds the custom_action_bar_layout, whose root is a TableLayout, to typed fields for its
 * ImageButton actionBarBack and the ImageView with id purchaseBtn. inflate builds the view tree
 * and hands it to bind. bind resolves both children by id in a fixed order and throws with the
 * resource name of the first one absent.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class CustomActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageButton actionBarBack;

  @NonNull
  public final ImageView purchaseBtn;

  private CustomActionBarLayoutBinding(@NonNull TableLayout rootView,
      @NonNull ImageButton actionBarBack, @NonNull ImageView purchaseBtn) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.purchaseBtn = purchaseBtn;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params based on parent still apply,
    // then adds the view only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run action_bar_back first, then purchaseBtn. The labelled break exits as soon as one
    // result is null, so id still holds the id that failed and the later lookup is skipped.
    missingId: {
      id = R.id.action_bar_back;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      ImageView purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a TableLayout for the cast to
      // succeed.
      return new CustomActionBarLayoutBinding((TableLayout) rootView, actionBarBack, purchaseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
