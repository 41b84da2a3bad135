/*
 * Binds the expandable_ad_layout layout, whose root FrameLayout is itself the flAdContainer view,
 * so both fields refer to the same object. bind does no id lookup; it only checks for null and
 * casts.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelteria.app.huge80sclock.R;

public final class ExpandableAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private ExpandableAdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableAdLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in the
    // binding. Instead the call fails here, naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flAdContainer is the root view itself, not a child, so anything added to it is added to
    // getRoot.
    FrameLayout flAdContainer = (FrameLayout) rootView;

    return new ExpandableAdLayoutBinding((FrameLayout) rootView, flAdContainer);
  }
}
