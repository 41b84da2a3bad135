/*
 * Wraps the views of the activity_myotherapps layout in one object with a typed final field per
 * view, so callers reach them without repeated id lookups. The inflate overloads build the view
 * tree from that layout, optionally add it to a parent, and pass the root to bind. bind looks up
 * each of the seven required children by id and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id. getRoot then
 * returns the root that bind received.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityMyotherappsBinding implements ViewBinding {
  /**
   * The root passed to bind, so it is the same object whether the binding came from inflate or
   * from a view the caller already had.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder1;

  @NonNull
  public final LinearLayout llAdContainerActivityMoreApps;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final ImageView searchBtn;

  private ActivityMyotherappsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull TemplateView flNativeAdPlaceHolder1,
      @NonNull LinearLayout llAdContainerActivityMoreApps, @NonNull RecyclerView rvMoreApps,
      @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.cpiLoading = cpiLoading;
    this.flNativeAdPlaceHolder1 = flNativeAdPlaceHolder1;
    this.llAdContainerActivityMoreApps = llAdContainerActivityMoreApps;
    this.rvMoreApps = rvMoreApps;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyotherappsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree. With no parent, LayoutInflater cannot build
    // layout params for the root element, so the caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyotherappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the parent is used only for
    // layout params. With attachToParent true and a null parent, the call fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_myotherapps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyotherappsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the failing id. For
      // example, if appbar is found but back_btn is not, the error names back_btn and no later
      // view is searched.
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

      id = R.id.cpi_loading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder1;
      TemplateView flNativeAdPlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_activity_more_apps;
      LinearLayout llAdContainerActivityMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerActivityMoreApps == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new ActivityMyotherappsBinding((ConstraintLayout) rootView, appbar, backBtn,
          cpiLoading, flNativeAdPlaceHolder1, llAdContainerActivityMoreApps, rvMoreApps, searchBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
