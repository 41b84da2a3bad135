/*
 * Binds the app list row layout, whose RelativeLayout root holds a title, a description and an
 * image. inflate builds the row and hands it to bind. bind looks up the three children by id and
 * stops at the first one that is missing, throwing an exception that names it. The root is stored
 * twice, as rootView for getRoot and as the public row field.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class AppListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AppDescription;

  @NonNull
  public final ImageView AppImage;

  @NonNull
  public final TextView AppTitle;

  @NonNull
  public final RelativeLayout row;

  private AppListBinding(@NonNull RelativeLayout rootView, @NonNull TextView AppDescription,
      @NonNull ImageView AppImage, @NonNull TextView AppTitle, @NonNull RelativeLayout row) {
    this.rootView = rootView;
    this.AppDescription = AppDescription;
    this.AppImage = AppImage;
    this.AppTitle = AppTitle;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach off, so the returned view is the row itself; attachToParent with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order description, image, title; when more than one view is missing,
    // only the first of these is reported.
    missingId: {
      id = R.id.AppDescription;
      TextView AppDescription = ViewBindings.findChildViewById(rootView, id);
      if (AppDescription == null) {
        break missingId;
      }

      id = R.id.AppImage;
      ImageView AppImage = ViewBindings.findChildViewById(rootView, id);
      if (AppImage == null) {
        break missingId;
      }

      id = R.id.AppTitle;
      TextView AppTitle = ViewBindings.findChildViewById(rootView, id);
      if (AppTitle == null) {
        break missingId;
      }

      // row is not looked up by id: it is the root view itself, so it cannot be missing.
      RelativeLayout row = (RelativeLayout) rootView;

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new AppListBinding((RelativeLayout) rootView, AppDescription, AppImage, AppTitle, row);
    }
    // id still holds the failed lookup's value, so getResourceName gives the full name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
