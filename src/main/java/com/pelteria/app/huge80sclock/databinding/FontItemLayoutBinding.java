/*
 * Gives typed access to the two text views of the font_item_layout layout plus its
 * ConstraintLayout root, either by inflating that layout or by binding a tree already built. bind
 * casts the root, looks up each text view, and throws naming the first missing id instead of
 * returning a partial object.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class FontItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout fontLayout;

  @NonNull
  public final TextView fontName;

  @NonNull
  public final TextView textFont;

  private FontItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fontLayout, @NonNull TextView fontName,
      @NonNull TextView textFont) {
    this.rootView = rootView;
    this.fontLayout = fontLayout;
    this.fontName = fontName;
    this.textFont = textFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching, when asked for, happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.font_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout fontLayout = (ConstraintLayout) rootView;

      id = R.id.font_name;
      TextView fontName = ViewBindings.findChildViewById(rootView, id);
      if (fontName == null) {
        break missingId;
      }

      id = R.id.text_font;
      TextView textFont = ViewBindings.findChildViewById(rootView, id);
      if (textFont == null) {
        break missingId;
      }

      return new FontItemLayoutBinding((ConstraintLayout) rootView, fontLayout, fontName, textFont);
    }
    // Reached only by a break; if both text views are absent, font_name is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
