/*
 * Binds the expandable_header layout, a ConstraintLayout root with two ImageViews and a TextView,
 * to typed fields. inflate builds the tree, and bind looks up indicator, list_title and pref_icon
 * in that order. The binding is constructed only if all three exist; the first missing one is
 * named in a NullPointerException.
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

public final class ExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ImageView prefIcon;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private ExpandableHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView listTitle, @NonNull ImageView prefIcon) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.listTitle = listTitle;
    this.prefIcon = prefIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The layout ids use underscores (list_title, pref_icon) while the fields are camel case.
      // Renaming an id in the layout must be matched in this R.id reference.
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.pref_icon;
      ImageView prefIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A root of any other type fails with
      // ClassCastException, even after all lookups succeed.
      return new ExpandableHeaderBinding((ConstraintLayout) rootView, indicator, listTitle,
          prefIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
