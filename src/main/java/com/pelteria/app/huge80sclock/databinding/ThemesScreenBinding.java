/*
 * Gives typed access to the themes screen: a RecyclerView of themes, a progress bar, and an ad
 * area made of a container, a frame and a loading label. inflate builds the view tree from the
 * themes_screen layout without attaching it, optionally adds it to a parent, and calls bind, which
 * resolves each required child by id and throws if any is absent. The root ConstraintLayout is
 * stored twice, as the private root and as the public main field.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ThemesScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout llAdContainer;

  /**
   * This is the root view itself, not a child, so main and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView themesRecycler;

  @NonNull
  public final TextView tvAdLoading;

  private ThemesScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull LinearLayout llAdContainer, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress, @NonNull RecyclerView themesRecycler,
      @NonNull TextView tvAdLoading) {
    this.rootView = rootView;
    this.adView = adView;
    this.llAdContainer = llAdContainer;
    this.main = main;
    this.progress = progress;
    this.themesRecycler = themesRecycler;
    this.tvAdLoading = tvAdLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the new root rather than the
    // parent; a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.themes_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesScreenBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order adView, ll_ad_container, progress, themes_recycler,
    // tv_ad_loading; the first null one breaks out and is named in the exception.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because main is the root itself; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.themes_recycler;
      RecyclerView themesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themesRecycler == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading;
      TextView tvAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoading == null) {
        break missingId;
      }

      return new ThemesScreenBinding((ConstraintLayout) rootView, adView, llAdContainer, main,
          progress, themesRecycler, tvAdLoading);
    }
    // id still holds the value set before the failed lookup, so the resource name reported matches
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
