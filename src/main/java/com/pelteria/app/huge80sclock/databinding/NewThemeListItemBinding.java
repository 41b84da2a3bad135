/*
 * Holds typed references to the views of one new_theme_list_item row, rooted at a
 * ConstraintLayout. inflate creates the row and hands it to bind, while bind on its own can wrap a
 * row that already exists. Both paths yield a binding only when all seven child ids resolve. The
 * first id that does not resolve is reported by name in a NullPointerException.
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

public final class NewThemeListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is the view a list adapter would hand
   * back as the row.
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

  /**
   * Only bind calls this, after checking each view for null.
   */
  private NewThemeListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static NewThemeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewThemeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attachment happens in the next
    // step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.new_theme_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewThemeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in a fixed order. If several views are missing, only the earliest is named,
    // starting with card_view_theme.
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

      // Reached only when all seven lookups succeeded. The cast still requires the root itself to
      // be a ConstraintLayout.
      return new NewThemeListItemBinding((ConstraintLayout) rootView, cardViewTheme, hours, minute,
          more, premiumImg, themeImage, themeTitle);
    }
    // The failed id is turned into its resource name, so the message reads like ...:id/theme_title
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
