/*
 * Gives typed access to the views of the purchase screen layout. The inflate overloads turn the
 * layout resource into a view tree, optionally add it to a parent, and then hand the root to bind.
 * bind looks up each required child by id and builds a binding only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. getRoot returns the top
 * ConstraintLayout, which callers put on screen; the public fields give direct access to the
 * children.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

/**
 * Every reference is final and set once by the private constructor. A binding therefore exists
 * only through bind, and its fields cannot be reassigned afterwards.
 */
public final class PurchaseFragmentExpLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind requires the layout's top view to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allThemes;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RelativeLayout buyNow;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView durationAds;

  @NonNull
  public final TextView durationSurvey;

  @NonNull
  public final LinearLayout freeLay;

  @NonNull
  public final TextView freeTxt;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final TextView subAmount;

  @NonNull
  public final TextView subcribeSubAmout;

  @NonNull
  public final RelativeLayout subscribe;

  @NonNull
  public final RelativeLayout survey;

  @NonNull
  public final TextView surveyNotAvailable;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryForFree;

  /**
   * Typed as a plain View, so callers get no widget-specific methods and must cast if they need
   * them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout watchAd;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field here is
   * non-null.
   */
  private PurchaseFragmentExpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allThemes, @NonNull TextView amount, @NonNull RelativeLayout buyNow,
      @NonNull LinearLayout card, @NonNull ImageView closeImage, @NonNull TextView durationAds,
      @NonNull TextView durationSurvey, @NonNull LinearLayout freeLay, @NonNull TextView freeTxt,
      @NonNull LinearLayout rel, @NonNull TextView subAmount, @NonNull TextView subcribeSubAmout,
      @NonNull RelativeLayout subscribe, @NonNull RelativeLayout survey,
      @NonNull TextView surveyNotAvailable, @NonNull TextView title, @NonNull TextView tryForFree,
      @NonNull View view, @NonNull RelativeLayout watchAd) {
    this.rootView = rootView;
    this.allThemes = allThemes;
    this.amount = amount;
    this.buyNow = buyNow;
    this.card = card;
    this.closeImage = closeImage;
    this.durationAds = durationAds;
    this.durationSurvey = durationSurvey;
    this.freeLay = freeLay;
    this.freeTxt = freeTxt;
    this.rel = rel;
    this.subAmount = subAmount;
    this.subcribeSubAmout = subcribeSubAmout;
    this.subscribe = subscribe;
    this.survey = survey;
    this.surveyNotAvailable = surveyNotAvailable;
    this.title = title;
    this.tryForFree = tryForFree;
    this.view = view;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFragmentExpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFragmentExpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters for the
    // root. Attaching is done below by hand, which keeps the inflated root as the value handed to
    // bind.
    View root = inflater.inflate(R.layout.purchase_fragment_exp_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentExpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the id that failed.
    missingId: {
      // The order of the lookups decides which id is reported. For example, if both amount and
      // title are absent, the error names amount, because amount is checked first and the search
      // stops there.
      id = R.id.all_themes;
      TextView allThemes = ViewBindings.findChildViewById(rootView, id);
      if (allThemes == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.buy_now;
      RelativeLayout buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.duration_ads;
      TextView durationAds = ViewBindings.findChildViewById(rootView, id);
      if (durationAds == null) {
        break missingId;
      }

      id = R.id.duration_survey;
      TextView durationSurvey = ViewBindings.findChildViewById(rootView, id);
      if (durationSurvey == null) {
        break missingId;
      }

      id = R.id.free_lay;
      LinearLayout freeLay = ViewBindings.findChildViewById(rootView, id);
      if (freeLay == null) {
        break missingId;
      }

      id = R.id.free_txt;
      TextView freeTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeTxt == null) {
        break missingId;
      }

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.subAmount;
      TextView subAmount = ViewBindings.findChildViewById(rootView, id);
      if (subAmount == null) {
        break missingId;
      }

      id = R.id.subcribeSubAmout;
      TextView subcribeSubAmout = ViewBindings.findChildViewById(rootView, id);
      if (subcribeSubAmout == null) {
        break missingId;
      }

      id = R.id.subscribe;
      RelativeLayout subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.survey;
      RelativeLayout survey = ViewBindings.findChildViewById(rootView, id);
      if (survey == null) {
        break missingId;
      }

      id = R.id.survey_not_available;
      TextView surveyNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (surveyNotAvailable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_for_free;
      TextView tryForFree = ViewBindings.findChildViewById(rootView, id);
      if (tryForFree == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      RelativeLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // This cast throws ClassCastException, rather than the exception below, if the layout's top
      // view is not a ConstraintLayout.
      return new PurchaseFragmentExpLayoutBinding((ConstraintLayout) rootView, allThemes, amount,
          buyNow, card, closeImage, durationAds, durationSurvey, freeLay, freeTxt, rel, subAmount,
          subcribeSubAmout, subscribe, survey, surveyNotAvailable, title, tryForFree, view,
          watchAd);
    }
    // Turns the numeric id into its full resource name for the message, so a layout and code
    // mismatch can be traced to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
