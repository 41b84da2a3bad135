/*
 * Wraps the remove_floating_widget_layout_for_timer resource, exposing its remove_img ImageView
 * and, as removeRelativelayout, the RelativeLayout root itself. bind finds the single child by ID
 * and throws naming that ID if it is absent. Otherwise it builds the binding with the root passed
 * in twice.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class RemoveFloatingWidgetLayoutForTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeImg;

  /**
   * Same object as rootView and getRoot, set in bind by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout removeRelativelayout;

  private RemoveFloatingWidgetLayoutForTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView removeImg, @NonNull RelativeLayout removeRelativelayout) {
    this.rootView = rootView;
    this.removeImg = removeImg;
    this.removeRelativelayout = removeRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutForTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutForTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the root joins parent only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.remove_floating_widget_layout_for_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFloatingWidgetLayoutForTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_img;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the root is cast directly; a root of
      // another class throws ClassCastException here, after remove_img was already found.
      RelativeLayout removeRelativelayout = (RelativeLayout) rootView;

      return new RemoveFloatingWidgetLayoutForTimerBinding((RelativeLayout) rootView, removeImg,
          removeRelativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
