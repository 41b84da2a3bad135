/*
 * Gives typed access to the six required children of R.layout.activity_select_language and to its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks each child by
 * id in field order, throws naming the first absent one, and otherwise hands them all to the
 * private constructor, so no field of a returned binding is null.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final LinearLayout llAdContainerSelectLanguage;

  /**
   * The view under proceed_button must be an AppCompatButton or a subclass; otherwise bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final TextView selectLanTxt;

  @NonNull
  public final TextView tvAdLoadingSelectLanguage;

  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull RecyclerView languageRv,
      @NonNull LinearLayout llAdContainerSelectLanguage, @NonNull AppCompatButton proceedButton,
      @NonNull TextView selectLanTxt, @NonNull TextView tvAdLoadingSelectLanguage) {
    this.rootView = rootView;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.languageRv = languageRv;
    this.llAdContainerSelectLanguage = llAdContainerSelectLanguage;
    this.proceedButton = proceedButton;
    this.selectLanTxt = selectLanTxt;
    this.tvAdLoadingSelectLanguage = tvAdLoadingSelectLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, comes back; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // id is reassigned before each lookup so the break leaves the block carrying the id that
    // failed.
    missingId: {
      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.language_rv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_select_language;
      LinearLayout llAdContainerSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerSelectLanguage == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.select_lan_txt;
      TextView selectLanTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectLanTxt == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading_select_language;
      TextView tvAdLoadingSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoadingSelectLanguage == null) {
        break missingId;
      }

      // The root cast comes last, after all children were found, so a wrong root class is only
      // detected once the children check out.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, flNativeAdPlaceHolder,
          languageRv, llAdContainerSelectLanguage, proceedButton, selectLanTxt,
          tvAdLoadingSelectLanguage);
    }
    // With language_rv absent, for example, the message names language_rv even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
