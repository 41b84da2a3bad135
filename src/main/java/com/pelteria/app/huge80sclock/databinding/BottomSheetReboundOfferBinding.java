/*
 * Abstract binding for the bottom_sheet_rebound_offer layout that exposes its buy and close views
 * and holds the bindable offer text. It declares the setter a subclass implements and reads the
 * value back through getOfferText. The static inflate goes through ViewDataBinding with the
 * default binding component, so callers receive the concrete subclass without naming it.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public abstract class BottomSheetReboundOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final ImageView ivClose;

  @Bindable
  protected String mOfferText;

  protected BottomSheetReboundOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBuyNow, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.ivClose = ivClose;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind.
   */
  public abstract void setOfferText(@Nullable String offerText);

  @Nullable
  public String getOfferText() {
    return mOfferText;
  }

  @NonNull
  public static BottomSheetReboundOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetReboundOfferBinding>inflateInternal(inflater, R.layout.bottom_sheet_rebound_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
