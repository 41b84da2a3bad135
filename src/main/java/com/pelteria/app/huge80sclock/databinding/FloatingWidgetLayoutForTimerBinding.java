/*
 * Holds typed references to the views of the floating_widget_layout_for_timer layout in one
 * object, so callers reach them without repeated findViewById calls. inflate builds the view tree
 * and hands it to bind, or bind is called on a tree that already exists. bind looks up each child
 * in a fixed order and either constructs the object or throws naming the first absent id. The root
 * must be a FrameLayout, which getRoot returns for attaching or displaying.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, and only
 * after all lookups succeed.
 */
public final class FloatingWidgetLayoutForTimerBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeFloatingView;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final TextView flotingHours;

  @NonNull
  public final TextView flotingMin;

  @NonNull
  public final TextView flotingSec;

  @NonNull
  public final LinearLayout llTimeSet;

  @NonNull
  public final TextView pauseResumeFloatingView;

  @NonNull
  public final RelativeLayout rootContainerTimer;

  /**
   * Typed as the library's RoundedImageView, so a view with id round_img of another class fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView roundImg;

  private FloatingWidgetLayoutForTimerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeFloatingView, @NonNull RelativeLayout collapseView,
      @NonNull TextView flotingHours, @NonNull TextView flotingMin, @NonNull TextView flotingSec,
      @NonNull LinearLayout llTimeSet, @NonNull TextView pauseResumeFloatingView,
      @NonNull RelativeLayout rootContainerTimer, @NonNull RoundedImageView roundImg) {
    this.rootView = rootView;
    this.closeFloatingView = closeFloatingView;
    this.collapseView = collapseView;
    this.flotingHours = flotingHours;
    this.flotingMin = flotingMin;
    this.flotingSec = flotingSec;
    this.llTimeSet = llTimeSet;
    this.pauseResumeFloatingView = pauseResumeFloatingView;
    this.rootContainerTimer = rootContainerTimer;
    this.roundImg = roundImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWidgetLayoutForTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWidgetLayoutForTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind; parent
    // only turns the root's layout attributes into matching LayoutParams.
    View root = inflater.inflate(R.layout.floating_widget_layout_for_timer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWidgetLayoutForTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view it was searching
    // for; reaching the return means all nine child views were found.
    missingId: {
      id = R.id.close_floating_view;
      // findChildViewById searches only below rootView, so the root itself never satisfies a
      // lookup.
      TextView closeFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingView == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.floting_hours;
      TextView flotingHours = ViewBindings.findChildViewById(rootView, id);
      if (flotingHours == null) {
        break missingId;
      }

      id = R.id.floting_min;
      TextView flotingMin = ViewBindings.findChildViewById(rootView, id);
      if (flotingMin == null) {
        break missingId;
      }

      id = R.id.floting_sec;
      TextView flotingSec = ViewBindings.findChildViewById(rootView, id);
      if (flotingSec == null) {
        break missingId;
      }

      id = R.id.ll_time_set;
      LinearLayout llTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSet == null) {
        break missingId;
      }

      id = R.id.pause_resume_floating_view;
      TextView pauseResumeFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (pauseResumeFloatingView == null) {
        break missingId;
      }

      id = R.id.root_container_timer;
      RelativeLayout rootContainerTimer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerTimer == null) {
        break missingId;
      }

      id = R.id.round_img;
      RoundedImageView roundImg = ViewBindings.findChildViewById(rootView, id);
      if (roundImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new FloatingWidgetLayoutForTimerBinding((FrameLayout) rootView, closeFloatingView,
          collapseView, flotingHours, flotingMin, flotingSec, llTimeSet, pauseResumeFloatingView,
          rootContainerTimer, roundImg);
    }
    // Example: if both collapse_view and floting_sec are absent, collapse_view is checked first,
    // so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
