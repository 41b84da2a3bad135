/*
 * Wraps the activity_new_setting layout: a ConstraintLayout, an included layout exposed as its own
 * AdProgressbarBinding, and a FragmentContainerView. inflate builds the tree from the layout and
 * passes the root to bind. bind looks the three children up in that order and builds the binding
 * only if each one is found. A missing child makes bind throw a NullPointerException naming the
 * resource of the first missing id.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ActivityNewSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdProgressbar;

  /**
   * Holds a nested binding for the included layout rather than the raw view, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final AdProgressbarBinding includeLayoutAdProgress;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  private ActivityNewSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdProgressbar,
      @NonNull AdProgressbarBinding includeLayoutAdProgress,
      @NonNull FragmentContainerView myNavHostFragment) {
    this.rootView = rootView;
    this.clAdProgressbar = clAdProgressbar;
    this.includeLayoutAdProgress = includeLayoutAdProgress;
    this.myNavHostFragment = myNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_new_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_ad_progressbar;
      ConstraintLayout clAdProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgressbar == null) {
        break missingId;
      }

      id = R.id.include_layout_ad_progress;
      // Fetched as a plain View because the field stores a binding, not the view itself. The null
      // check must run before AdProgressbarBinding.bind is called on it.
      View includeLayoutAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutAdProgress == null) {
        break missingId;
      }
      AdProgressbarBinding binding_includeLayoutAdProgress = AdProgressbarBinding.bind(includeLayoutAdProgress);

      // Checked only after the include has been bound, so a missing include is reported before a
      // missing nav host.
      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      return new ActivityNewSettingBinding((ConstraintLayout) rootView, clAdProgressbar,
          binding_includeLayoutAdProgress, myNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
