/*
 * Ties the views of the fragment_more_info layout to typed, non-null fields so callers can use
 * them without repeated id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up every required child in a fixed order and passes them to the private
 * constructor only when all are found. A caller that already holds an inflated view can call bind
 * directly. The first id that is not found stops the lookups and is reported in a
 * NullPointerException, so a binding never exists with a view missing.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * Instances only hold views: every field is final and is filled once by the private constructor,
 * and only bind calls that constructor.
 */
public final class FragmentMoreInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout batteryUsage;

  @NonNull
  public final TextView buyAllFeature;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final LinearLayout dataCollection;

  @NonNull
  public final SwitchCompat dataCollectionSwitch;

  /**
   * The field is typed as a plain View, so its lookup in bind can fail only when the id is absent,
   * never because the view has an unexpected class.
   */
  @NonNull
  public final View dividerAllFeature;

  @NonNull
  public final ImageView fbBtn;

  @NonNull
  public final TemplateView flNativeAdPlaceHolder;

  @NonNull
  public final LinearLayout infoExtraFeatures;

  @NonNull
  public final ImageView instaBtn;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout bravoviaDataCollection;

  @NonNull
  public final SwitchCompat bravoviaDataCollectionSwitch;

  @NonNull
  public final TextView bravoviaId;

  @NonNull
  public final LinearLayout bravoviaLin;

  /**
   * Points to the same object as rootView; bind takes it from the root itself instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout moreInfoFragment;

  @NonNull
  public final LinearLayout raltatiaLin;

  @NonNull
  public final TextView opensignelId;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout requestDeletion;

  @NonNull
  public final LinearLayout restoreLayout;

  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final LinearLayout similarApp;

  @NonNull
  public final TextView version;

  private FragmentMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ImageView backBtn, @NonNull LinearLayout batteryUsage,
      @NonNull TextView buyAllFeature, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout contactUs, @NonNull LinearLayout dataCollection,
      @NonNull SwitchCompat dataCollectionSwitch, @NonNull View dividerAllFeature,
      @NonNull ImageView fbBtn, @NonNull TemplateView flNativeAdPlaceHolder,
      @NonNull LinearLayout infoExtraFeatures, @NonNull ImageView instaBtn,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout bravoviaDataCollection,
      @NonNull SwitchCompat bravoviaDataCollectionSwitch, @NonNull TextView bravoviaId,
      @NonNull LinearLayout bravoviaLin, @NonNull ConstraintLayout moreInfoFragment,
      @NonNull LinearLayout raltatiaLin, @NonNull TextView opensignelId,
      @NonNull LinearLayout privacy, @NonNull LinearLayout requestDeletion,
      @NonNull LinearLayout restoreLayout, @NonNull ScrollView scrollSettings,
      @NonNull ImageView searchBtn, @NonNull LinearLayout similarApp, @NonNull TextView version) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.batteryUsage = batteryUsage;
    this.buyAllFeature = buyAllFeature;
    this.cancelLayout = cancelLayout;
    this.contactUs = contactUs;
    this.dataCollection = dataCollection;
    this.dataCollectionSwitch = dataCollectionSwitch;
    this.dividerAllFeature = dividerAllFeature;
    this.fbBtn = fbBtn;
    this.flNativeAdPlaceHolder = flNativeAdPlaceHolder;
    this.infoExtraFeatures = infoExtraFeatures;
    this.instaBtn = instaBtn;
    this.llAdContainer = llAdContainer;
    this.bravoviaDataCollection = bravoviaDataCollection;
    this.bravoviaDataCollectionSwitch = bravoviaDataCollectionSwitch;
    this.bravoviaId = bravoviaId;
    this.bravoviaLin = bravoviaLin;
    this.moreInfoFragment = moreInfoFragment;
    this.raltatiaLin = raltatiaLin;
    this.opensignelId = opensignelId;
    this.privacy = privacy;
    this.requestDeletion = requestDeletion;
    this.restoreLayout = restoreLayout;
    this.scrollSettings = scrollSettings;
    this.searchBtn = searchBtn;
    this.similarApp = similarApp;
    this.version = version;
  }

  /**
   * Returns the exact view that was passed to bind, so it is the top of the inflated
   * fragment_more_info hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards lets parent supply layout
   * parameters while the caller decides whether the view is attached.
   */
  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the
    // one-argument overload always passes false, so its null parent never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_more_info hierarchy: every id below is searched under
   * it, and it is cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block, and the only normal way past the block
    // without breaking is the return at its end. Reaching the code after the block therefore
    // always means id holds a view that was not found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the declared local type becomes a cast; a view that has
      // this id but another class throws ClassCastException here rather than producing the
      // missing-view message.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batteryUsage;
      LinearLayout batteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (batteryUsage == null) {
        break missingId;
      }

      id = R.id.buyAllFeature;
      TextView buyAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (buyAllFeature == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.contact_us;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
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

      id = R.id.dividerAllFeature;
      View dividerAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (dividerAllFeature == null) {
        break missingId;
      }

      id = R.id.fb_btn;
      ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_place_holder;
      TemplateView flNativeAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdPlaceHolder == null) {
        break missingId;
      }

      id = R.id.infoExtraFeatures;
      LinearLayout infoExtraFeatures = ViewBindings.findChildViewById(rootView, id);
      if (infoExtraFeatures == null) {
        break missingId;
      }

      id = R.id.insta_btn;
      ImageView instaBtn = ViewBindings.findChildViewById(rootView, id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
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

      // The root is used directly rather than looked up, so this view can never be reported
      // missing; a root that is not a ConstraintLayout throws ClassCastException here, after the
      // earlier lookups and before the later ones.
      ConstraintLayout moreInfoFragment = (ConstraintLayout) rootView;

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

      id = R.id.restore_layout;
      LinearLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.scrollSettings;
      ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettings == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.similar_app;
      LinearLayout similarApp = ViewBindings.findChildViewById(rootView, id);
      if (similarApp == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; views of the same class, such as
      // the many LinearLayouts, could be swapped here without any compile error.
      return new FragmentMoreInfoBinding((ConstraintLayout) rootView, appbar, backBtn,
          batteryUsage, buyAllFeature, cancelLayout, contactUs, dataCollection,
          dataCollectionSwitch, dividerAllFeature, fbBtn, flNativeAdPlaceHolder, infoExtraFeatures,
          instaBtn, llAdContainer, bravoviaDataCollection, bravoviaDataCollectionSwitch,
          bravoviaId, bravoviaLin, moreInfoFragment, raltatiaLin, opensignelId, privacy,
          requestDeletion, restoreLayout, scrollSettings, searchBtn, similarApp, version);
    }
    // Resolves the id to its full name, for example "com.pelteria.app.huge80sclock:id/back_btn", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always receive a
    // complete binding. The lookup order decides which id is named when several are absent: with
    // both back_btn and version missing, back_btn is reported because its check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
