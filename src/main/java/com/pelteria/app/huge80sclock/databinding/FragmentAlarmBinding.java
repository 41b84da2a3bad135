/*
 * Binds the fragment_alarm layout, whose root is a ConstraintLayout, to sixteen typed child-view
 * fields: text views, row LinearLayouts, a checkbox, two image buttons, an ad TemplateView and its
 * container. Both inflate methods end in bind, and bind can also take a view that is already
 * inflated. bind fetches each child in turn and returns a fully filled binding. If any child is
 * absent, it throws an exception naming the first missing id. The fields are public and final, so
 * they keep the same views for the life of the binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentAlarmBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot, typed as ConstraintLayout, so callers can pass it
   * to a fragment or activity as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmShown;

  @NonNull
  public final LinearLayout alarmShownLayout;

  @NonNull
  public final TextView alarmShownSummary;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bugAlarm;

  @NonNull
  public final TextView five;

  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final TextView fiveSummary;

  /**
   * The native-ad placeholder and the llAdContainer below are separate fields, so code that shows
   * or hides the ad can reach both the template and its surrounding container.
   */
  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ImageView searchBtn;

  /**
   * showWithNoAlarm is an AppCompatCheckBox. A view with this id of an incompatible class makes
   * the assignment in bind fail at runtime.
   */
  @NonNull
  public final AppCompatCheckBox showWithNoAlarm;

  @NonNull
  public final LinearLayout svegliaLayout;

  @NonNull
  public final TextView svegliaSummary;

  @NonNull
  public final TextView volume;

  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alarmShown,
      @NonNull LinearLayout alarmShownLayout, @NonNull TextView alarmShownSummary,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn, @NonNull TextView bugAlarm,
      @NonNull TextView five, @NonNull LinearLayout fiveLayout, @NonNull TextView fiveSummary,
      @NonNull TemplateView flNativeAdPlaceHolder, @NonNull LinearLayout llAdContainer,
      @NonNull ImageView searchBtn, @NonNull AppCompatCheckBox showWithNoAlarm,
      @NonNull LinearLayout svegliaLayout, @NonNull TextView svegliaSummary,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.alarmShown = alarmShown;
    this.alarmShownLayout = alarmShownLayout;
    this.alarmShownSummary = alarmShownSummary;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.bugAlarm = bugAlarm;
    this.five = five;
    this.fiveLayout = fiveLayout;
    this.fiveSummary = fiveSummary;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.llAdContainer = llAdContainer;
    this.searchBtn = searchBtn;
    this.showWithNoAlarm = showWithNoAlarm;
    this.svegliaLayout = svegliaLayout;
    this.svegliaSummary = svegliaSummary;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view. Attaching is done only by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all sixteen failed lookups. Each break jumps
    // past the constructor call to the shared error path after the block.
    missingId: {
      // For example, if alarmShown and alarmShownLayout are found but alarmShownSummary is
      // missing, id holds R.id.alarmShownSummary at the break. The exception names that id, and
      // the lookups from appbar onward never run. Changing the order below changes which id is
      // reported when several are missing.
      id = R.id.alarmShown;
      TextView alarmShown = ViewBindings.findChildViewById(rootView, R.id.alarmShown);
      if (alarmShown == null) {
        break missingId;
      }

      id = R.id.alarmShownLayout;
      LinearLayout alarmShownLayout = ViewBindings.findChildViewById(rootView, R.id.alarmShownLayout);
      if (alarmShownLayout == null) {
        break missingId;
      }

      id = R.id.alarmShownSummary;
      TextView alarmShownSummary = ViewBindings.findChildViewById(rootView, R.id.alarmShownSummary);
      if (alarmShownSummary == null) {
        break missingId;
      }

      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bugAlarm;
      TextView bugAlarm = ViewBindings.findChildViewById(rootView, R.id.bugAlarm);
      if (bugAlarm == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.fiveLayout;
      LinearLayout fiveLayout = ViewBindings.findChildViewById(rootView, R.id.fiveLayout);
      if (fiveLayout == null) {
        break missingId;
      }

      id = R.id.fiveSummary;
      TextView fiveSummary = ViewBindings.findChildViewById(rootView, R.id.fiveSummary);
      if (fiveSummary == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.fl_native_ad_place_holder);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, R.id.ll_ad_container);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.showWithNoAlarm;
      AppCompatCheckBox showWithNoAlarm = ViewBindings.findChildViewById(rootView, R.id.showWithNoAlarm);
      if (showWithNoAlarm == null) {
        break missingId;
      }

      id = R.id.svegliaLayout;
      LinearLayout svegliaLayout = ViewBindings.findChildViewById(rootView, R.id.svegliaLayout);
      if (svegliaLayout == null) {
        break missingId;
      }

      id = R.id.svegliaSummary;
      TextView svegliaSummary = ViewBindings.findChildViewById(rootView, R.id.svegliaSummary);
      if (svegliaSummary == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, R.id.volume);
      if (volume == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, and every argument is known to be
      // non-null at this point. The root is cast to ConstraintLayout, so a layout with another
      // root type fails here.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, alarmShown, alarmShownLayout,
          alarmShownSummary, appbar, backBtn, bugAlarm, five, fiveLayout, fiveSummary,
          flNativeAdPlaceHolder, llAdContainer, searchBtn, showWithNoAlarm, svegliaLayout,
          svegliaSummary, volume);
    }
    // Resolves id to its resource name for the message. The exception type is
    // NullPointerException, so callers that catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
