/*
 * Binds the expire_dialog_item layout, whose root is a single TextView that also serves as
 * featureTitle, so rootView and featureTitle are the same object. bind only checks for null and
 * casts, with no id lookup.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelteria.app.huge80sclock.R;

public final class ExpireDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView featureTitle;

  private ExpireDialogItemBinding(@NonNull TextView rootView, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expire_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireDialogItemBinding bind(@NonNull View rootView) {
    // Java allows casting null, so this check is what keeps a null root out of the binding. The
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException. Setting text on
    // featureTitle changes getRoot directly.
    TextView featureTitle = (TextView) rootView;

    return new ExpireDialogItemBinding((TextView) rootView, featureTitle);
  }
}
