/*
 * Binds the theme_adapter_layout tree to seven typed references: the card_view_theme card, the
 * hours and minute texts, the more and premiumImg images, the theme_image RelativeLayout and the
 * theme_title text, all under a ConstraintLayout root. inflate produces the views and passes the
 * root to bind. bind resolves each id in turn and either returns a fully populated binding with
 * final fields or throws for the first id it cannot find. getRoot returns that root for placing
 * into a container.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ThemeAdapterLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTheme;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView premiumImg;

  @NonNull
  public final RelativeLayout themeImage;

  @NonNull
  public final TextView themeTitle;

  private ThemeAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTheme, @NonNull TextView hours, @NonNull TextView minute,
      @NonNull ImageView more, @NonNull ImageView premiumImg, @NonNull RelativeLayout themeImage,
      @NonNull TextView themeTitle) {
    this.rootView = rootView;
    this.cardViewTheme = cardViewTheme;
    this.hours = hours;
    this.minute = minute;
    this.more = more;
    this.premiumImg = premiumImg;
    this.themeImage = themeImage;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout attributes have no parent to produce parameters
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order card_view_theme, hours, minute, more, premiumImg, theme_image,
    // theme_title. If both hours and theme_title were missing, the exception would name hours,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.card_view_theme;
      CardView cardViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTheme == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumImg == null) {
        break missingId;
      }

      id = R.id.theme_image;
      RelativeLayout themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      return new ThemeAdapterLayoutBinding((ConstraintLayout) rootView, cardViewTheme, hours,
          minute, more, premiumImg, themeImage, themeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
