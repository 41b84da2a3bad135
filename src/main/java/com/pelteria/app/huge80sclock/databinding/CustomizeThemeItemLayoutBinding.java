/*
 * Wraps a customize_theme_item_layout whose root view is also the only bound view, so
 * customThemeCard and the root are the same CardView object. bind does no child lookups. It
 * therefore cannot fail on a missing id, only on a null root or a root that is not a CardView.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelteria.app.huge80sclock.R;

public final class CustomizeThemeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView customThemeCard;

  private CustomizeThemeItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView customThemeCard) {
    this.rootView = rootView;
    this.customThemeCard = customThemeCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_theme_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeThemeItemLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup follows that would otherwise surface a null root
    // with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root itself, so this cast throws ClassCastException if the layout's root is
    // not a CardView.
    CardView customThemeCard = (CardView) rootView;

    return new CustomizeThemeItemLayoutBinding((CardView) rootView, customThemeCard);
  }
}
