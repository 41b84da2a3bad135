/*
 * Wraps the activity_new_theme layout in one object with typed fields for an ad template, its
 * container, a RecyclerView and a ProgressBar, plus the root itself. inflate builds the tree and
 * hands the root to bind. bind finds four children by id and builds the binding only when all four
 * exist. Otherwise it throws a NullPointerException that names the first missing id. The root is
 * also exposed as mainLayout.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityNewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  /**
   * The same object as rootView. bind casts the root rather than looking it up, so this view can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView newThemeRv;

  @NonNull
  public final ProgressBar progress;

  private ActivityNewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull LinearLayout llAdContainer,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView newThemeRv,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.mainLayout = mainLayout;
    this.newThemeRv = newThemeRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached tree, which the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens at addView, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      // No id is assigned here because the root needs no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after the first two children have
      // already been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.new_theme_rv;
      RecyclerView newThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (newThemeRv == null) {
        break missingId;
      }

      // This is the last lookup. If only progress is missing, id still holds R.id.progress when
      // the block is left, so the message names that view.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityNewThemeBinding((ConstraintLayout) rootView, flNativeAdPlaceHolder,
          llAdContainer, mainLayout, newThemeRv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
