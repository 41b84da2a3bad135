/*
 * Binds the seven required child views of the fragment_more_apps layout to typed fields. inflate
 * builds the tree from the layout, attaches it to a parent if asked, and then calls bind. bind
 * looks up each child by id and builds the object through the private constructor. Any absent view
 * stops the lookups and raises an exception naming that view's resource, so a returned binding
 * never holds a null field. No field aliases the root; it is reached only through getRoot.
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

public final class FragmentMoreAppsBinding implements ViewBinding {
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
  public final LinearLayout llAdContainerFragmentMoreApps;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final ImageView searchBtn;

  private FragmentMoreAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull TemplateView flNativeAdPlaceHolder1,
      @NonNull LinearLayout llAdContainerFragmentMoreApps, @NonNull RecyclerView rvMoreApps,
      @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.cpiLoading = cpiLoading;
    this.flNativeAdPlaceHolder1 = flNativeAdPlaceHolder1;
    this.llAdContainerFragmentMoreApps = llAdContainerFragmentMoreApps;
    this.rvMoreApps = rvMoreApps;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so any requested attach happens through addView before bind
    // runs. parent must be non-null whenever attachToParent is true, and a bind failure then
    // leaves the root already added.
    View root = inflater.inflate(R.layout.fragment_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was not found. The throw after the block depends on that.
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

      id = R.id.cpi_loading;
      // A found view of a different class than the declared one throws ClassCastException at this
      // assignment instead of taking the null path.
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder1;
      TemplateView flNativeAdPlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_fragment_more_apps;
      LinearLayout llAdContainerFragmentMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerFragmentMoreApps == null) {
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

      // The root is cast to ConstraintLayout only here, after all seven lookups. A root of another
      // class passes every lookup and then throws ClassCastException.
      return new FragmentMoreAppsBinding((ConstraintLayout) rootView, appbar, backBtn, cpiLoading,
          flNativeAdPlaceHolder1, llAdContainerFragmentMoreApps, rvMoreApps, searchBtn);
    }
    // Only the first missing view in lookup order is reported: if both cpi_loading and rvMoreApps
    // are absent, the message names cpi_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
