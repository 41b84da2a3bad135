/*
 * Holds typed references to the views of the purchase_fragment_layout resource, so callers can
 * reach its text, image, card and layout children without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each required child by ID
 * in a fixed order and, only when every one is present, passes them all to the private
 * constructor. An absent child stops bind at that point with an exception naming that ID, so no
 * partly filled instance is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteria.app.huge80sclock.R;

public final class PurchaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFree;

  @NonNull
  public final TextView allThemes;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView durationAds;

  @NonNull
  public final TextView freeAcc;

  @NonNull
  public final ConstraintLayout freeLay;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout paidLay;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final TextView subAmount;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subscribeToPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryForFree;

  @NonNull
  public final View view;

  @NonNull
  public final CardView watchAd;

  /**
   * Private, so bind is the only path to an instance; it receives views already checked to be
   * non-null, in the same order as the fields.
   */
  private PurchaseFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFree, @NonNull TextView allThemes, @NonNull TextView amount,
      @NonNull TextView buyNow, @NonNull ConstraintLayout card, @NonNull ImageView closeImage,
      @NonNull TextView durationAds, @NonNull TextView freeAcc, @NonNull ConstraintLayout freeLay,
      @NonNull TextView offer, @NonNull LinearLayout paidLay, @NonNull LinearLayout rel,
      @NonNull TextView subAmount, @NonNull TextView subscribe, @NonNull TextView subscribeToPay,
      @NonNull TextView title, @NonNull TextView tryForFree, @NonNull View view,
      @NonNull CardView watchAd) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.allThemes = allThemes;
    this.amount = amount;
    this.buyNow = buyNow;
    this.card = card;
    this.closeImage = closeImage;
    this.durationAds = durationAds;
    this.freeAcc = freeAcc;
    this.freeLay = freeLay;
    this.offer = offer;
    this.paidLay = paidLay;
    this.rel = rel;
    this.subAmount = subAmount;
    this.subscribe = subscribe;
    this.subscribeToPay = subscribeToPay;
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
  public static PurchaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach false, so the root gets layout parameters
   * suited to parent and is added only by the explicit addView below; attachToParent true with a
   * null parent ends in NullPointerException at that addView.
   */
  @NonNull
  public static PurchaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static PurchaseFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a check breaks out of this
    // labelled block id holds exactly the ID that was absent; checks run in field order and only
    // the first absent child is reported.
    missingId: {
      id = R.id.ad_free;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type at this assignment, so a view under this ID of another class throws
      // ClassCastException instead of reaching the null check.
      TextView adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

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
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.free_acc;
      TextView freeAcc = ViewBindings.findChildViewById(rootView, id);
      if (freeAcc == null) {
        break missingId;
      }

      id = R.id.free_lay;
      ConstraintLayout freeLay = ViewBindings.findChildViewById(rootView, id);
      if (freeLay == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.paid_lay;
      LinearLayout paidLay = ViewBindings.findChildViewById(rootView, id);
      if (paidLay == null) {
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

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_to_pay;
      TextView subscribeToPay = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPay == null) {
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
      CardView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; because the cast comes last, a missing
      // child is still reported before a wrong root type.
      return new PurchaseFragmentLayoutBinding((ConstraintLayout) rootView, adFree, allThemes,
          amount, buyNow, card, closeImage, durationAds, freeAcc, freeLay, offer, paidLay, rel,
          subAmount, subscribe, subscribeToPay, title, tryForFree, view, watchAd);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing ad_free child
    // yields a message ending in id/ad_free; the unchecked NullPointerException does not force
    // callers to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
