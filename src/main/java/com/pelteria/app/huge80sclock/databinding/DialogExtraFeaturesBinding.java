/*
 * Binds R.layout.dialog_extra_features, whose LinearLayout root must contain one ImageView with id
 * extraImage. Inflating goes through bind, which either wraps the root and that image in a new
 * instance or throws a NullPointerException naming the missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class DialogExtraFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extraImage;

  private DialogExtraFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extraImage) {
    this.rootView = rootView;
    this.extraImage = extraImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so LayoutInflater returns the inflated root itself. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_extra_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraFeaturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.extraImage;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when
      // extraImage was found.
      return new DialogExtraFeaturesBinding((LinearLayout) rootView, extraImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
