/*
 * Wraps one inflated create_your_clock_item layout, keeping its ConstraintLayout root plus a
 * CardView and a RelativeLayout child found by id. Both inflate paths end in bind. bind looks up
 * each child and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null view.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class CreateYourClockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTheme;

  @NonNull
  public final RelativeLayout themeImage;

  private CreateYourClockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTheme, @NonNull RelativeLayout themeImage) {
    this.rootView = rootView;
    this.cardViewTheme = cardViewTheme;
    this.themeImage = themeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateYourClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateYourClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.create_your_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateYourClockItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup assigns id before searching, so breaking out of the block leaves id on the
    // missing view. For example, if card_view_theme is found but theme_image is not, the exception
    // message names theme_image.
    missingId: {
      id = R.id.card_view_theme;
      CardView cardViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTheme == null) {
        break missingId;
      }

      id = R.id.theme_image;
      RelativeLayout themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast assumes the layout root is a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new CreateYourClockItemBinding((ConstraintLayout) rootView, cardViewTheme, themeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
