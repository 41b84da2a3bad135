/*
 * Exposes the ScrollView root of the quick_setting_layout resource and its ad, brightness,
 * animation, list, text and layout children as typed fields. inflate creates the tree and passes
 * its root to bind. bind looks up sixteen children by ID, takes the scroll view field from the
 * root itself, and builds the instance only if none is missing. An absent ID aborts with an
 * exception naming it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class QuickSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final SeekBar brightnessControl;

  @NonNull
  public final LottieAnimationView btnNudgeNewUxExpired;

  @NonNull
  public final LottieAnimationView btnNudgeNewUxNotExpired;

  @NonNull
  public final LinearLayout llAdContainerQuickSettingsDialog;

  @NonNull
  public final LinearLayout llBadgeTexts;

  @NonNull
  public final RecyclerView quickSettingRv;

  @NonNull
  public final TextView quickTxt;

  @NonNull
  public final RelativeLayout rlNudgeBadge;

  @NonNull
  public final TextView setTxt;

  /**
   * Not a child lookup: bind fills it from the root itself, so it and getRoot return the same
   * ScrollView and scrolling through either affects both.
   */
  @NonNull
  public final ScrollView svQuickSettings;

  @NonNull
  public final TextView tvAdLoadingQuickSettings;

  @NonNull
  public final TextView tvTillFreemiumExpires;

  @NonNull
  public final TextView tvUpgradeNow;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Same watch_ad ID as in PurchaseFragmentLayoutBinding, but here bind requires a TextView, so
   * the view under that ID in each layout must match its own binding's declared type.
   */
  @NonNull
  public final TextView watchAd;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * svQuickSettings.
   */
  private QuickSettingLayoutBinding(@NonNull ScrollView rootView, @NonNull TemplateView adView,
      @NonNull SeekBar brightnessControl, @NonNull LottieAnimationView btnNudgeNewUxExpired,
      @NonNull LottieAnimationView btnNudgeNewUxNotExpired,
      @NonNull LinearLayout llAdContainerQuickSettingsDialog,
      @NonNull LinearLayout llBadgeTexts, @NonNull RecyclerView quickSettingRv,
      @NonNull TextView quickTxt, @NonNull RelativeLayout rlNudgeBadge, @NonNull TextView setTxt,
      @NonNull ScrollView svQuickSettings, @NonNull TextView tvAdLoadingQuickSettings,
      @NonNull TextView tvTillFreemiumExpires, @NonNull TextView tvUpgradeNow, @NonNull View v1,
      @NonNull View v2, @NonNull TextView watchAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.brightnessControl = brightnessControl;
    this.btnNudgeNewUxExpired = btnNudgeNewUxExpired;
    this.btnNudgeNewUxNotExpired = btnNudgeNewUxNotExpired;
    this.llAdContainerQuickSettingsDialog = llAdContainerQuickSettingsDialog;
    this.llBadgeTexts = llBadgeTexts;
    this.quickSettingRv = quickSettingRv;
    this.quickTxt = quickTxt;
    this.rlNudgeBadge = rlNudgeBadge;
    this.setTxt = setTxt;
    this.svQuickSettings = svQuickSettings;
    this.tvAdLoadingQuickSettings = tvAdLoadingQuickSettings;
    this.tvTillFreemiumExpires = tvTillFreemiumExpires;
    this.tvUpgradeNow = tvUpgradeNow;
    this.v1 = v1;
    this.v2 = v2;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false and adds the root to parent by hand when asked; parent may
   * be null only when attachToParent is false, otherwise addView on null throws
   * NullPointerException.
   */
  @NonNull
  public static QuickSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView ran, the root remains attached to parent.
    return bind(root);
  }

  @NonNull
  public static QuickSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores its ID in id before the lookup, so on break id names the child that was
    // absent; lookups run in field order and only the first absent one is reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches descendants of rootView, and the cast to TemplateView happens
      // at this assignment, so a view under adView of another class throws ClassCastException
      // rather than being treated as missing.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.brightness_control;
      SeekBar brightnessControl = ViewBindings.findChildViewById(rootView, id);
      if (brightnessControl == null) {
        break missingId;
      }

      id = R.id.btn_nudge_new_ux_expired;
      LottieAnimationView btnNudgeNewUxExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnNudgeNewUxExpired == null) {
        break missingId;
      }

      id = R.id.btn_nudge_new_ux_not_expired;
      LottieAnimationView btnNudgeNewUxNotExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnNudgeNewUxNotExpired == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_quick_settings_dialog;
      LinearLayout llAdContainerQuickSettingsDialog = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerQuickSettingsDialog == null) {
        break missingId;
      }

      id = R.id.ll_badge_texts;
      LinearLayout llBadgeTexts = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeTexts == null) {
        break missingId;
      }

      id = R.id.quick_setting__rv;
      RecyclerView quickSettingRv = ViewBindings.findChildViewById(rootView, id);
      if (quickSettingRv == null) {
        break missingId;
      }

      id = R.id.quick_txt;
      TextView quickTxt = ViewBindings.findChildViewById(rootView, id);
      if (quickTxt == null) {
        break missingId;
      }

      id = R.id.rl_nudge_badge;
      RelativeLayout rlNudgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlNudgeBadge == null) {
        break missingId;
      }

      id = R.id.set_txt;
      TextView setTxt = ViewBindings.findChildViewById(rootView, id);
      if (setTxt == null) {
        break missingId;
      }

      // Filled by casting rootView, since findChildViewById never returns rootView itself; this
      // cast sits between lookups, so a non-ScrollView root throws ClassCastException only after
      // the first ten children were found.
      ScrollView svQuickSettings = (ScrollView) rootView;

      id = R.id.tv_ad_loading_quick_settings;
      TextView tvAdLoadingQuickSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoadingQuickSettings == null) {
        break missingId;
      }

      id = R.id.tv_till_freemium_expires;
      TextView tvTillFreemiumExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvTillFreemiumExpires == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_now;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      TextView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the second cast of rootView here cannot
      // fail once the earlier one passed.
      return new QuickSettingLayoutBinding((ScrollView) rootView, adView, brightnessControl,
          btnNudgeNewUxExpired, btnNudgeNewUxNotExpired, llAdContainerQuickSettingsDialog,
          llBadgeTexts, quickSettingRv, quickTxt, rlNudgeBadge, setTxt, svQuickSettings,
          tvAdLoadingQuickSettings, tvTillFreemiumExpires, tvUpgradeNow, v1, v2, watchAd);
    }
    // For a missing watch_ad child the message ends in id/watch_ad, the resource name
    // getResourceName gives for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
