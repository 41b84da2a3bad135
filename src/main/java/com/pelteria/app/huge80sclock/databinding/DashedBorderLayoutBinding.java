/*
 * Wraps the root LinearLayout of the dashed_border_layout resource and exposes no child views.
 * Both inflate overloads load the layout and end in bind, so every route returns a binding whose
 * getRoot gives back the same view that was inflated or passed in.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelteria.app.huge80sclock.R;

public final class DashedBorderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DashedBorderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashedBorderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashedBorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent and still return the inflated view itself, which bind needs; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.dashed_border_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashedBorderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
    return new DashedBorderLayoutBinding((LinearLayout) rootView);
  }
}
