/*
 * Binds the premium upsell screen's inflated layout to typed fields so callers reach each view
 * directly instead of searching by id. The two inflate overloads build the view tree from the
 * activity_upsell_premium layout and pass its root to bind, which resolves fourteen child views in
 * turn and wraps the included ad progress layout in its own AdProgressbarBinding. The resulting
 * object is immutable, and getRoot hands back the root ScrollView for use as the activity's
 * content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelteria.app.huge80sclock.R;

public final class ActivityUpsellPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adTxt;

  @NonNull
  public final TextView boostTxt;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final ConstraintLayout clAdProgressbar;

  @NonNull
  public final LinearLayout freeLay;

  @NonNull
  public final LottieAnimationView icAnimation;

  @NonNull
  public final ImageView icClose;

  /**
   * Holds a nested binding rather than a view, because the id points at an included layout whose
   * own children are bound by AdProgressbarBinding.bind.
   */
  @NonNull
  public final AdProgressbarBinding includeLayoutAdProgress;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView premTxt;

  @NonNull
  public final LinearLayout tryFreeBtn;

  @NonNull
  public final LinearLayout unTh;

  @NonNull
  public final TextView unlkTxt;

  @NonNull
  public final TextView watchTxt;

  /**
   * Private so that instances only come out of bind, after every required view has been found
   * non-null.
   */
  private ActivityUpsellPremiumBinding(@NonNull ScrollView rootView, @NonNull LinearLayout adTxt,
      @NonNull TextView boostTxt, @NonNull LinearLayout buyBtn,
      @NonNull ConstraintLayout clAdProgressbar, @NonNull LinearLayout freeLay,
      @NonNull LottieAnimationView icAnimation, @NonNull ImageView icClose,
      @NonNull AdProgressbarBinding includeLayoutAdProgress, @NonNull TextView or,
      @NonNull TextView premTxt, @NonNull LinearLayout tryFreeBtn, @NonNull LinearLayout unTh,
      @NonNull TextView unlkTxt, @NonNull TextView watchTxt) {
    this.rootView = rootView;
    this.adTxt = adTxt;
    this.boostTxt = boostTxt;
    this.buyBtn = buyBtn;
    this.clAdProgressbar = clAdProgressbar;
    this.freeLay = freeLay;
    this.icAnimation = icAnimation;
    this.icClose = icClose;
    this.includeLayoutAdProgress = includeLayoutAdProgress;
    this.or = or;
    this.premTxt = premTxt;
    this.tryFreeBtn = tryFreeBtn;
    this.unTh = unTh;
    this.unlkTxt = unlkTxt;
    this.watchTxt = watchTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpsellPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the new tree is detached and sized by its own layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsellPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_upsell_premium, parent, false);
    // Choosing to attach needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsellPremiumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping construction and
    // falling through to the exception, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.ad_txt;
      LinearLayout adTxt = ViewBindings.findChildViewById(rootView, id);
      if (adTxt == null) {
        break missingId;
      }

      id = R.id.boost_txt;
      TextView boostTxt = ViewBindings.findChildViewById(rootView, id);
      if (boostTxt == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      LinearLayout buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cl_ad_progressbar;
      ConstraintLayout clAdProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgressbar == null) {
        break missingId;
      }

      id = R.id.free_lay;
      LinearLayout freeLay = ViewBindings.findChildViewById(rootView, id);
      if (freeLay == null) {
        break missingId;
      }

      id = R.id.ic_animation;
      LottieAnimationView icAnimation = ViewBindings.findChildViewById(rootView, id);
      if (icAnimation == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Found as a plain View, because the include's own root type does not matter here; it is
      // wrapped in its binding only after the null check passes.
      id = R.id.include_layout_ad_progress;
      View includeLayoutAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutAdProgress == null) {
        break missingId;
      }
      AdProgressbarBinding binding_includeLayoutAdProgress = AdProgressbarBinding.bind(includeLayoutAdProgress);

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.prem_txt;
      TextView premTxt = ViewBindings.findChildViewById(rootView, id);
      if (premTxt == null) {
        break missingId;
      }

      id = R.id.try_free_btn;
      LinearLayout tryFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeBtn == null) {
        break missingId;
      }

      id = R.id.un_th;
      LinearLayout unTh = ViewBindings.findChildViewById(rootView, id);
      if (unTh == null) {
        break missingId;
      }

      id = R.id.unlk_txt;
      TextView unlkTxt = ViewBindings.findChildViewById(rootView, id);
      if (unlkTxt == null) {
        break missingId;
      }

      id = R.id.watch_txt;
      TextView watchTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchTxt == null) {
        break missingId;
      }

      // The root must really be a ScrollView, otherwise this cast throws ClassCastException even
      // when all children were found.
      return new ActivityUpsellPremiumBinding((ScrollView) rootView, adTxt, boostTxt, buyBtn,
          clAdProgressbar, freeLay, icAnimation, icClose, binding_includeLayoutAdProgress, or,
          premTxt, tryFreeBtn, unTh, unlkTxt, watchTxt);
    }
    // Turns the numeric id into its resource name, such as package:id/buy_btn, so the message
    // tells which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
