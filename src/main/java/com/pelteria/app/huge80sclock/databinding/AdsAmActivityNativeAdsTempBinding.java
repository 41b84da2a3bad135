/*
 * Declares the binding type for the native ad template layout, which exposes a CardView and a
 * TemplateView as public final fields. Every static factory ends in ViewDataBinding, inflating or
 * binding ads_am_activity_native_ads_temp and returning the concrete subclass for that layout.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.timersetup.util.TemplateView;

public abstract class AdsAmActivityNativeAdsTempBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSmallTemplate;

  @NonNull
  public final TemplateView myTemplateSmall;

  /**
   * The base class gets the component, root and local field count first; the two views are then
   * stored in the order subclasses pass them.
   */
  protected AdsAmActivityNativeAdsTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardSmallTemplate, TemplateView myTemplateSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSmallTemplate = cardSmallTemplate;
    this.myTemplateSmall = myTemplateSmall;
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout joins root, but the returned binding still wraps the
    // inflated layout.
    return ViewDataBinding.<AdsAmActivityNativeAdsTempBinding>inflateInternal(inflater, R.layout.ads_am_activity_native_ads_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsAmActivityNativeAdsTempBinding>inflateInternal(inflater, R.layout.ads_am_activity_native_ads_temp, null, false, component);
  }

  public static AdsAmActivityNativeAdsTempBinding bind(@NonNull View view) {
    // Fills in the default component, then binds through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast fails if the view
    // came from another layout.
    return (AdsAmActivityNativeAdsTempBinding)bind(component, view, R.layout.ads_am_activity_native_ads_temp);
  }
}
