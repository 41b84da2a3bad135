/*
 * Binds the ad progress layout: a ConstraintLayout root holding one Lottie animation view and
 * eight Guidelines. Either inflate overload builds the view and then calls bind, which looks up
 * each child by id in a fixed order. If any child is missing, the lookup stops at it and the
 * method throws an exception naming the id it failed on. The result keeps final references to
 * every view, so callers reach them without further lookups.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

public final class AdProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView arrowIcon;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glBoxBottom;

  @NonNull
  public final Guideline glBoxEnd;

  @NonNull
  public final Guideline glBoxStart;

  @NonNull
  public final Guideline glBoxTop;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  /**
   * Private, so bind is the only way to build an instance and every field is checked for non-null
   * before it is stored.
   */
  private AdProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView arrowIcon, @NonNull Guideline glBottom,
      @NonNull Guideline glBoxBottom, @NonNull Guideline glBoxEnd, @NonNull Guideline glBoxStart,
      @NonNull Guideline glBoxTop, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.glBottom = glBottom;
    this.glBoxBottom = glBoxBottom;
    this.glBoxEnd = glBoxEnd;
    this.glBoxStart = glBoxStart;
    this.glBoxTop = glBoxTop;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the new root and not the parent,
    // then attaches it by hand. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before it checks the result, so after a break the shared
    // code below can name the view that was missing.
    missingId: {
      id = R.id.arrowIcon;
      // Searches the root's descendants, not the root itself, so a view with this id on the root
      // would not count.
      LottieAnimationView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glBoxBottom;
      Guideline glBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBoxBottom == null) {
        break missingId;
      }

      id = R.id.glBoxEnd;
      Guideline glBoxEnd = ViewBindings.findChildViewById(rootView, id);
      if (glBoxEnd == null) {
        break missingId;
      }

      id = R.id.glBoxStart;
      Guideline glBoxStart = ViewBindings.findChildViewById(rootView, id);
      if (glBoxStart == null) {
        break missingId;
      }

      id = R.id.glBoxTop;
      Guideline glBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (glBoxTop == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new AdProgressbarBinding((ConstraintLayout) rootView, arrowIcon, glBottom, glBoxBottom,
          glBoxEnd, glBoxStart, glBoxTop, glEnd, glStart, glTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.pelteria.app.huge80sclock:id/glTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
