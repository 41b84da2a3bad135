/*
 * Finds the six required views of the onboarding layout and keeps them in final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each ID in turn and
 * throws at the first one that is absent. A returned binding therefore has every field non-null.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteria.app.huge80sclock.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBottomBar;

  @NonNull
  public final LinearLayout layoutOnboardingIndicators;

  @NonNull
  public final LinearLayout llActionButtonContainer;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final Button tvButtonOnBoardingAction;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBottomBar, @NonNull LinearLayout layoutOnboardingIndicators,
      @NonNull LinearLayout llActionButtonContainer, @NonNull ViewPager2 onboardingViewPager,
      @NonNull Button tvButtonOnBoardingAction, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.layoutOnboardingIndicators = layoutOnboardingIndicators;
    this.llActionButtonContainer = llActionButtonContainer;
    this.onboardingViewPager = onboardingViewPager;
    this.tvButtonOnBoardingAction = tvButtonOnBoardingAction;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but still passes the parent, which LayoutInflater uses for the
    // root's layout parameters. The root is added by hand afterwards when requested. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. Because id always holds the
    // ID being looked up, the message names the first missing view in the order checked.
    missingId: {
      id = R.id.clBottomBar;
      LinearLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingIndicators;
      LinearLayout layoutOnboardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingIndicators == null) {
        break missingId;
      }

      id = R.id.ll_action_button_container;
      LinearLayout llActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.tvButtonOnBoardingAction;
      Button tvButtonOnBoardingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOnBoardingAction == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, clBottomBar,
          layoutOnboardingIndicators, llActionButtonContainer, onboardingViewPager,
          tvButtonOnBoardingAction, tvSkip);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
