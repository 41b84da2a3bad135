/*
 * View binding for item_app_tile that exposes four child views of a ConstraintLayout root as final
 * fields. bind looks the children up by id, and inflate creates the layout and then calls bind.
 * The root itself also serves as the container field, so both refer to the same view. If a child
 * is missing, bind throws an exception naming its id instead of returning a partly filled binding.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ItemAppTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreAppsContainer;

  @NonNull
  public final View dividerMoreApps;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView tvAppTitle;

  private ItemAppTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreAppsContainer, @NonNull View dividerMoreApps,
      @NonNull ImageView ivAppLogo, @NonNull TextView tvAppDescription,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.clMoreAppsContainer = clMoreAppsContainer;
    this.dividerMoreApps = dividerMoreApps;
    this.ivAppLogo = ivAppLogo;
    this.tvAppDescription = tvAppDescription;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching here would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_app_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppTileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump to the shared error path, with id still holding
    // the id that failed.
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clMoreAppsContainer = (ConstraintLayout) rootView;

      id = R.id.divider_more_apps;
      View dividerMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoreApps == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_description;
      TextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new ItemAppTileBinding((ConstraintLayout) rootView, clMoreAppsContainer,
          dividerMoreApps, ivAppLogo, tvAppDescription, tvAppTitle);
    }
    // Example: if tv_app_title is absent, id was last set to R.id.tv_app_title, so getResourceName
    // returns that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
