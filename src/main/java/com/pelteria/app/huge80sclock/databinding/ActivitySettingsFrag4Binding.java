/*
 * Binds the views of the activity_settings_frag_4 layout to typed, non-null fields for the
 * settings screen's links, data-collection switches and info text. inflate builds the tree from
 * the layout and passes its root to bind, while code that already holds a root can call bind
 * itself. bind resolves twenty-one child views by id in field order and throws on the first that
 * is absent. Only then does it call the private constructor, so no field of a returned instance is
 * null. The ScrollView root is shared between getRoot and the scrollSettings field.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class ActivitySettingsFrag4Binding implements ViewBinding {
  /**
   * Refers to the same ScrollView as scrollSettings and is returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * If the view under ad_view has a class other than FrameLayout, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout batteryUsage;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView credits;

  @NonNull
  public final LinearLayout dataCollection;

  /**
   * dataCollectionSwitch and bravoviaDataCollectionSwitch are separate views with separate ids.
   * Each is checked on its own in bind.
   */
  @NonNull
  public final SwitchCompat dataCollectionSwitch;

  /**
   * fbBtn and instaBtn are ImageViews, so any wiring to them goes through the ImageView API rather
   * than TextView text.
   */
  @NonNull
  public final ImageView fbBtn;

  @NonNull
  public final ImageView instaBtn;

  @NonNull
  public final LinearLayout bravoviaDataCollection;

  @NonNull
  public final SwitchCompat bravoviaDataCollectionSwitch;

  @NonNull
  public final TextView bravoviaId;

  @NonNull
  public final LinearLayout bravoviaLin;

  @NonNull
  public final LinearLayout myOtherApps;

  @NonNull
  public final LinearLayout notForLockscreen;

  @NonNull
  public final LinearLayout raltatiaLin;

  @NonNull
  public final TextView opensignelId;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout requestDeletion;

  /**
   * Not found by id: bind assigns the root itself, so this is always the same object as rootView.
   */
  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final LinearLayout similarApp;

  @NonNull
  public final TextView titleOther;

  @NonNull
  public final TextView version;

  /**
   * Private, so the only route to an instance is bind, which guarantees that every argument is
   * non-null before it arrives here.
   */
  private ActivitySettingsFrag4Binding(@NonNull ScrollView rootView, @NonNull FrameLayout adView,
      @NonNull LinearLayout batteryUsage, @NonNull LinearLayout cancelLayout,
      @NonNull TextView credits, @NonNull LinearLayout dataCollection,
      @NonNull SwitchCompat dataCollectionSwitch, @NonNull ImageView fbBtn,
      @NonNull ImageView instaBtn, @NonNull LinearLayout bravoviaDataCollection,
      @NonNull SwitchCompat bravoviaDataCollectionSwitch, @NonNull TextView bravoviaId,
      @NonNull LinearLayout bravoviaLin, @NonNull LinearLayout myOtherApps,
      @NonNull LinearLayout notForLockscreen, @NonNull LinearLayout raltatiaLin,
      @NonNull TextView opensignelId, @NonNull LinearLayout privacy,
      @NonNull LinearLayout requestDeletion, @NonNull ScrollView scrollSettings,
      @NonNull LinearLayout similarApp, @NonNull TextView titleOther, @NonNull TextView version) {
    this.rootView = rootView;
    this.adView = adView;
    this.batteryUsage = batteryUsage;
    this.cancelLayout = cancelLayout;
    this.credits = credits;
    this.dataCollection = dataCollection;
    this.dataCollectionSwitch = dataCollectionSwitch;
    this.fbBtn = fbBtn;
    this.instaBtn = instaBtn;
    this.bravoviaDataCollection = bravoviaDataCollection;
    this.bravoviaDataCollectionSwitch = bravoviaDataCollectionSwitch;
    this.bravoviaId = bravoviaId;
    this.bravoviaLin = bravoviaLin;
    this.myOtherApps = myOtherApps;
    this.notForLockscreen = notForLockscreen;
    this.raltatiaLin = raltatiaLin;
    this.opensignelId = opensignelId;
    this.privacy = privacy;
    this.requestDeletion = requestDeletion;
    this.scrollSettings = scrollSettings;
    this.similarApp = similarApp;
    this.titleOther = titleOther;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsFrag4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent-derived layout params and unattached.
    // The caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsFrag4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that layout params can be generated for it. Attaching is done
    // separately below, because inflating with attach set to true would return the parent, whereas
    // bind needs the new root.
    View root = inflater.inflate(R.layout.activity_settings_frag_4, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is validated by bind, so a layout that lacks any required id fails at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsFrag4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The labeled block works as a single exit for failures: each null check breaks out with id
    // still naming the view that was not found. Because lookups run top to bottom, if both credits
    // and version are missing, credits is the one reported.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.batteryUsage;
      LinearLayout batteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (batteryUsage == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.data_collection;
      LinearLayout dataCollection = ViewBindings.findChildViewById(rootView, id);
      if (dataCollection == null) {
        break missingId;
      }

      id = R.id.data_collection_switch;
      SwitchCompat dataCollectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataCollectionSwitch == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.insta_btn;
      ImageView instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.bravovia_data_collection;
      LinearLayout bravoviaDataCollection = ViewBindings.findChildViewById(rootView, id);
      if (bravoviaDataCollection == null) {
        break missingId;
      }

      id = R.id.bravovia_data_collection_switch;
      SwitchCompat bravoviaDataCollectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bravoviaDataCollectionSwitch == null) {
        break missingId;
      }

      id = R.id.bravovia_id;
      TextView bravoviaId = ViewBindings.findChildViewById(rootView, id);
      if (bravoviaId == null) {
        break missingId;
      }

      id = R.id.bravovia_lin;
      LinearLayout bravoviaLin = ViewBindings.findChildViewById(rootView, id);
      if (bravoviaLin == null) {
        break missingId;
      }

      id = R.id.myOtherApps;
      LinearLayout myOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (myOtherApps == null) {
        break missingId;
      }

      id = R.id.notForLockscreen;
      LinearLayout notForLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (notForLockscreen == null) {
        break missingId;
      }

      id = R.id.raltatia_lin;
      LinearLayout raltatiaLin = ViewBindings.findChildViewById(rootView, id);
      if (raltatiaLin == null) {
        break missingId;
      }

      id = R.id.opensignel_id;
      TextView opensignelId = ViewBindings.findChildViewById(rootView, id);
      if (opensignelId == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.request_deletion;
      LinearLayout requestDeletion = ViewBindings.findChildViewById(rootView, id);
      if (requestDeletion == null) {
        break missingId;
      }

      // The root is the scrollSettings view, so it needs no lookup. The cast throws
      // ClassCastException if the layout's root is some other view type.
      ScrollView scrollSettings = (ScrollView) rootView;

      id = R.id.similar_app;
      LinearLayout similarApp = ViewBindings.findChildViewById(rootView, id);
      if (similarApp == null) {
        break missingId;
      }

      id = R.id.titleOther;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root is passed twice, as rootView and
      // as scrollSettings.
      return new ActivitySettingsFrag4Binding((ScrollView) rootView, adView, batteryUsage,
          cancelLayout, credits, dataCollection, dataCollectionSwitch, fbBtn, instaBtn,
          bravoviaDataCollection, bravoviaDataCollectionSwitch, bravoviaId, bravoviaLin, myOtherApps,
          notForLockscreen, raltatiaLin, opensignelId, privacy, requestDeletion, scrollSettings,
          similarApp, titleOther, version);
    }
    // getResourceName yields package:type/entry. For example, a missing version view produces a
    // message ending in id/version, which names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
