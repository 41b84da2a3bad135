/*
 * Abstract binding for the bottom_sheet_reward_granted_layout layout, with no view fields and one
 * bindable String holding a number of days. A subclass implements the setter, and getNumberOfDays
 * reads the stored field back. The static inflate goes through ViewDataBinding with the default
 * component, so the caller receives the concrete subclass.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;

public abstract class BottomSheetRewardGrantedLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mNumberOfDays;

  protected BottomSheetRewardGrantedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNumberOfDays(@Nullable String numberOfDays);

  @Nullable
  public String getNumberOfDays() {
    return mNumberOfDays;
  }

  @NonNull
  public static BottomSheetRewardGrantedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<BottomSheetRewardGrantedLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_granted_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
