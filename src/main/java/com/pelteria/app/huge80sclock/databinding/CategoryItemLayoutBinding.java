/*
 * Inflates category_item_layout and keeps typed references to its ConstraintLayout root and to
 * four child views: two TextViews, a LinearLayout and a RecyclerView. Both inflate overloads pass
 * the new root to bind. bind looks the four ids up in order and builds the object only if all of
 * them are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class CategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout createYourClock;

  @NonNull
  public final TextView seeAll;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView themesRv;

  private CategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout createYourClock,
      @NonNull TextView seeAll, @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.createYourClock = createYourClock;
    this.seeAll = seeAll;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root and not parent.
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // Lookup order is category_name, create_your_clock, see_all, themes_rv; if see_all and
    // themes_rv are both absent, the message names only see_all.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.create_your_clock;
      LinearLayout createYourClock = ViewBindings.findChildViewById(rootView, id);
      if (createYourClock == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView is cast to ConstraintLayout last, so
      // a root of another type throws ClassCastException here.
      return new CategoryItemLayoutBinding((ConstraintLayout) rootView, categoryName,
          createYourClock, seeAll, themesRv);
    }
    // Turns the id kept from the failed step into package:type/entry form, for example
    // com.pelteria.app.huge80sclock:id/themes_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
