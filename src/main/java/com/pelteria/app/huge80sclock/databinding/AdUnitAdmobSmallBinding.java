/*
 * Declares the binding type for the small native ad layout: public final fields for its body,
 * title, secondary text, icon, media view, rating bar and call-to-action button, plus the
 * NativeAdView that holds them. Every static factory ends in ViewDataBinding, which inflates or
 * binds the ad_unit_admob_small layout and returns the concrete subclass. Overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.pelteria.app.huge80sclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteria.app.huge80sclock.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdUnitAdmobSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  /**
   * Subclasses pass the views in this parameter order after the base class has received the
   * component, root and local field count.
   */
  protected AdUnitAdmobSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, AppCompatButton cta, ImageView icon, MediaView mediaView,
      NativeAdView nativeAdView, TextView primary, RatingBar ratingBar, TextView secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @NonNull
  public static AdUnitAdmobSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, so there is
    // only one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdUnitAdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnitAdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, but the value returned is still the
    // binding for the inflated layout.
    return ViewDataBinding.<AdUnitAdmobSmallBinding>inflateInternal(inflater, R.layout.ad_unit_admob_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdUnitAdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdUnitAdmobSmallBinding>inflateInternal(inflater, R.layout.ad_unit_admob_small, null, false, component);
  }

  public static AdUnitAdmobSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdUnitAdmobSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class; a view inflated from another layout
    // makes the cast fail.
    return (AdUnitAdmobSmallBinding)bind(component, view, R.layout.ad_unit_admob_small);
  }
}
