/*
 * Inflates color_background_layout and exposes its CardView root twice, as rootView and as
 * colorBackground, plus the radio_check ImageView found beneath it. Both inflate overloads end in
 * bind, which builds the object when radio_check is present and otherwise throws a
 * NullPointerException naming it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ColorBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView colorBackground;

  @NonNull
  public final ImageView radioCheck;

  private ColorBackgroundLayoutBinding(@NonNull CardView rootView, @NonNull CardView colorBackground,
      @NonNull ImageView radioCheck) {
    this.rootView = rootView;
    this.colorBackground = colorBackground;
    this.radioCheck = radioCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorBackgroundLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Taken from the root rather than looked up, since the lookup only searches children. This
      // cast runs first, so a root that is not a CardView throws ClassCastException before
      // radio_check is checked.
      CardView colorBackground = (CardView) rootView;

      // radio_check is the only id the throw below can report.
      id = R.id.radio_check;
      ImageView radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      // colorBackground and rootView are the same CardView, so either reference reaches the root.
      return new ColorBackgroundLayoutBinding((CardView) rootView, colorBackground, radioCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
