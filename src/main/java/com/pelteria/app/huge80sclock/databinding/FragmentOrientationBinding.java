/*
 * Ties the views of the fragment_orientation layout to typed, non-null fields. Both inflate
 * overloads build the layout and pass its root to bind. bind finds each required child in a fixed
 * order and calls the private constructor only when all ten are present; otherwise it throws a
 * NullPointerException that names the first missing id. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Fields are final and filled once by the private constructor, which only bind calls, so a binding
 * never points at a missing view.
 */
public final class FragmentOrientationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout orientazioneLayout;

  @NonNull
  public final TextView orientazioneSummary;

  @NonNull
  public final ImageView searchBtn;

  /**
   * The only field typed as a plain View, so its lookup can fail only on a missing id, never on a
   * class mismatch.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final TextView verticalPortraitSummary;

  @NonNull
  public final SwitchCompat verticalPortraitSwitch;

  private FragmentOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout orientazioneLayout, @NonNull TextView orientazioneSummary,
      @NonNull ImageView searchBtn, @NonNull View v1,
      @NonNull TextView verticalPortraitSummary, @NonNull SwitchCompat verticalPortraitSwitch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.orientazioneLayout = orientazioneLayout;
    this.orientazioneSummary = orientazioneSummary;
    this.searchBtn = searchBtn;
    this.v1 = v1;
    this.verticalPortraitSummary = verticalPortraitSummary;
    this.verticalPortraitSwitch = verticalPortraitSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attachment means the root gets no container layout parameters, and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orientation, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a fragment_orientation root, since every id is searched under it and it is
   * cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentOrientationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks to the error path below, and only the final return skips that path, so
    // after the block id always holds an absent view.
    missingId: {
      id = R.id.appbar;
      // The generic lookup is cast to the local's declared type, so a view with this id but
      // another class throws ClassCastException instead of the missing-view message.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.orientazioneLayout;
      LinearLayout orientazioneLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientazioneLayout == null) {
        break missingId;
      }

      id = R.id.orientazioneSummary;
      TextView orientazioneSummary = ViewBindings.findChildViewById(rootView, id);
      if (orientazioneSummary == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.verticalPortraitSummary;
      TextView verticalPortraitSummary = ViewBindings.findChildViewById(rootView, id);
      if (verticalPortraitSummary == null) {
        break missingId;
      }

      id = R.id.verticalPortraitSwitch;
      SwitchCompat verticalPortraitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (verticalPortraitSwitch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups succeed.
      return new FragmentOrientationBinding((ConstraintLayout) rootView, appbar, backBtn,
          flNativeAdPlaceHolder, llAdContainer, orientazioneLayout, orientazioneSummary, searchBtn,
          v1, verticalPortraitSummary, verticalPortraitSwitch);
    }
    // Gives, for example, "com.pelteria.app.huge80sclock:id/verticalPortraitSwitch" when that switch
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, the earliest lookup wins: with both v1 and
    // verticalPortraitSwitch missing, v1 is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
