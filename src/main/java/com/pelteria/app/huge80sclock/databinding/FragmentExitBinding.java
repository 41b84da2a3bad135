/*
 * Holds typed references to the views of the fragment_exit layout, whose root is a ScrollView. The
 * inflate overloads build the hierarchy and then call bind, which looks up six child ids in order.
 * bind either returns a fully filled instance through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentExitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout llAdContainerExitFragment;

  @NonNull
  public final TextView tvAdLoadingExitFragment;

  @NonNull
  public final AppCompatTextView txtNo;

  @NonNull
  public final AppCompatTextView txtYes;

  private FragmentExitBinding(@NonNull ScrollView rootView, @NonNull TemplateView adView,
      @NonNull LinearLayout card, @NonNull LinearLayout llAdContainerExitFragment,
      @NonNull TextView tvAdLoadingExitFragment, @NonNull AppCompatTextView txtNo,
      @NonNull AppCompatTextView txtYes) {
    this.rootView = rootView;
    this.adView = adView;
    this.card = card;
    this.llAdContainerExitFragment = llAdContainerExitFragment;
    this.tvAdLoadingExitFragment = tvAdLoadingExitFragment;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns this layout's root rather than the parent,
    // and the parent is passed only so the root's layout params suit it. Attaching, if asked for,
    // is done by addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_view;
      // A view at ad_view of a class other than TemplateView fails this assignment with
      // ClassCastException, not with the missing-view error.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_exit_fragment;
      LinearLayout llAdContainerExitFragment = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerExitFragment == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading_exit_fragment;
      TextView tvAdLoadingExitFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoadingExitFragment == null) {
        break missingId;
      }

      id = R.id.txtNo;
      AppCompatTextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtYes;
      AppCompatTextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, and this cast is checked only after all six ids have
      // been found.
      return new FragmentExitBinding((ScrollView) rootView, adView, card, llAdContainerExitFragment,
          tvAdLoadingExitFragment, txtNo, txtYes);
    }
    // With ad_view and card present but ll_ad_container_exit_fragment missing, id holds that id
    // and the message names it. Later ids such as txtNo are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
