/*
 * Binds the views of the fragment_main_setting layout to typed fields, so callers reach each one
 * without their own lookups. Control runs from either inflate overload into bind. inflate builds
 * the view tree, attaches it if asked, and hands the root to bind. bind looks up every required
 * child by id and passes them all to the private constructor. The result is all or nothing: one
 * absent view makes bind throw instead of returning a partly filled object. All fields are final
 * and set once, so a binding reflects the tree as it stood when bind ran.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.utils.NoScrollExListView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Instances come only through bind, called directly or through inflate, because the constructor is
 * private. Each public field is a view from the inflated tree, and the root itself is kept private
 * and exposed through getRoot.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, held so getRoot can return it. It is the same object as clMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout clGoldPlanTop;

  /**
   * Not looked up as a child: bind assigns the root itself here, so clMainLayout and getRoot()
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clPlans;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final NoScrollExListView expandableLv;

  @NonNull
  public final TemplateView flAdContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivIconForward;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout llAdContainerMainSetting;

  @NonNull
  public final LinearLayout llPlanPrice;

  @NonNull
  public final LinearLayout llPlanTitle;

  @NonNull
  public final ConstraintLayout moreInfo;

  @NonNull
  public final ImageView prefIcon;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView settingRv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvAdLoadingMainSetting;

  @NonNull
  public final TextView tvOfferValidity;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanDurationRtl;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvPurchaseIndividually;

  @NonNull
  public final TextView tvViewAllPlans;

  /**
   * Receives every view after bind has checked it for null. The argument order must match the call
   * in bind, because many parameters share a type (ten are TextViews), and a swapped pair of the
   * same type would still compile while wiring the wrong view.
   */
  private FragmentMainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout clGoldPlanTop, @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout clPlans, @NonNull ImageView crossBtn,
      @NonNull NoScrollExListView expandableLv, @NonNull TemplateView flAdContainer,
      @NonNull ImageView indicator, @NonNull ImageView ivIconForward, @NonNull TextView listTitle,
      @NonNull LinearLayout llAdContainerMainSetting, @NonNull LinearLayout llPlanPrice,
      @NonNull LinearLayout llPlanTitle, @NonNull ConstraintLayout moreInfo,
      @NonNull ImageView prefIcon, @NonNull RecyclerView rvPlans, @NonNull ScrollView scrollBody,
      @NonNull ImageView searchBtn, @NonNull EditText searchEdt, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView settingRv, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvAdLoadingMainSetting, @NonNull TextView tvOfferValidity,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlanDuration,
      @NonNull TextView tvPlanDurationRtl, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvPurchaseIndividually,
      @NonNull TextView tvViewAllPlans) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.clGoldPlanTop = clGoldPlanTop;
    this.clMainLayout = clMainLayout;
    this.clPlans = clPlans;
    this.crossBtn = crossBtn;
    this.expandableLv = expandableLv;
    this.flAdContainer = flAdContainer;
    this.indicator = indicator;
    this.ivIconForward = ivIconForward;
    this.listTitle = listTitle;
    this.llAdContainerMainSetting = llAdContainerMainSetting;
    this.llPlanPrice = llPlanPrice;
    this.llPlanTitle = llPlanTitle;
    this.moreInfo = moreInfo;
    this.prefIcon = prefIcon;
    this.rvPlans = rvPlans;
    this.scrollBody = scrollBody;
    this.searchBtn = searchBtn;
    this.searchEdt = searchEdt;
    this.searchLayout = searchLayout;
    this.settingRv = settingRv;
    this.titleLayout = titleLayout;
    this.tvAdLoadingMainSetting = tvAdLoadingMainSetting;
    this.tvOfferValidity = tvOfferValidity;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanDurationRtl = tvPlanDurationRtl;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTitle = tvPlanTitle;
    this.tvPurchaseIndividually = tvPurchaseIndividually;
    this.tvViewAllPlans = tvViewAllPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, the one view held here that bind did not search for.
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater gives the root no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while leaving the actual attach to the next step. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below.
    // id is reassigned before every lookup so that, on a jump, it still holds the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cl_gold_plan_top;
      ConstraintLayout clGoldPlanTop = ViewBindings.findChildViewById(rootView, id);
      if (clGoldPlanTop == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so bind requires rootView itself to be a
      // ConstraintLayout. Any other root class fails with ClassCastException at this cast, before
      // the remaining lookups run.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      // Lookups continue in the same pattern: store the id, find the view, and leave the block on
      // null. Their order decides which id is reported when several are missing.
      id = R.id.cl_plans;
      ConstraintLayout clPlans = ViewBindings.findChildViewById(rootView, id);
      if (clPlans == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.expandable_lv;
      NoScrollExListView expandableLv = ViewBindings.findChildViewById(rootView, id);
      if (expandableLv == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      TemplateView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_icon_forward;
      ImageView ivIconForward = ViewBindings.findChildViewById(rootView, id);
      if (ivIconForward == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ll_ad_container_main_setting;
      LinearLayout llAdContainerMainSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainerMainSetting == null) {
        break missingId;
      }

      id = R.id.ll_plan_price;
      LinearLayout llPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPlanPrice == null) {
        break missingId;
      }

      id = R.id.ll_plan_title;
      LinearLayout llPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPlanTitle == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      ConstraintLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.pref_icon;
      ImageView prefIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefIcon == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.scroll_body;
      ScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.settingRv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_loading_main_setting;
      TextView tvAdLoadingMainSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLoadingMainSetting == null) {
        break missingId;
      }

      id = R.id.tv_offer_validity;
      TextView tvOfferValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValidity == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_duration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tv_plan_duration_rtl;
      TextView tvPlanDurationRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDurationRtl == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_individually;
      TextView tvPurchaseIndividually = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseIndividually == null) {
        break missingId;
      }

      id = R.id.tv_view_all_plans;
      TextView tvViewAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllPlans == null) {
        break missingId;
      }

      // Reached only when every one of the 31 lookups above found a view. The root is passed
      // twice: once as rootView and once as clMainLayout.
      return new FragmentMainSettingBinding((ConstraintLayout) rootView, appbar, backBtn,
          clGoldPlanTop, clMainLayout, clPlans, crossBtn, expandableLv, flAdContainer, indicator,
          ivIconForward, listTitle, llAdContainerMainSetting, llPlanPrice, llPlanTitle, moreInfo,
          prefIcon, rvPlans, scrollBody, searchBtn, searchEdt, searchLayout, settingRv, titleLayout,
          tvAdLoadingMainSetting, tvOfferValidity, tvOriginalPrice, tvPlanDuration,
          tvPlanDurationRtl, tvPlanPrice, tvPlanTitle, tvPurchaseIndividually, tvViewAllPlans);
    }
    // Lookups stop at the first null, so the message names only the earliest missing view in
    // lookup order. If both back_btn and cross_btn are absent, only back_btn is reported.
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
