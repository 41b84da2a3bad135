/*
 * Gives typed access to the views of R.layout.activity_see_all_theme, whose root is a
 * ConstraintLayout. inflate creates the tree and forwards the root to bind. bind looks up the
 * eight required children in field order and throws on the first one missing. Only a full set
 * reaches the private constructor, so every public field of a returned binding is non-null.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivitySeeAllThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as the native-ads TemplateView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final RecyclerView themesRecycler;

  @NonNull
  public final TextView title;

  private ActivitySeeAllThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull LinearLayout llAdContainer,
      @NonNull ProgressBar progress, @NonNull ImageView searchBtn,
      @NonNull RecyclerView themesRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.progress = progress;
    this.searchBtn = searchBtn;
    this.themesRecycler = themesRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than parent; attaching is
    // done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_see_all_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Unlike the saver binding, the root is not bound to a field of its own here; it is only cast
    // when the binding is built.
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The same id name appears in the language binding; each binding searches only its own tree,
      // so the two layouts do not clash.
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.themes_recycler;
      RecyclerView themesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themesRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      return new ActivitySeeAllThemeBinding((ConstraintLayout) rootView, appbar, backBtn,
          flNativeAdPlaceHolder, llAdContainer, progress, searchBtn, themesRecycler, title);
    }
    // Reports the id held at the last break, e.g. R.id.progress when the first four lookups
    // succeed and progress does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
