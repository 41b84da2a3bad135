/*
 * Holds at most one native ad in a static field and places it into a given container on request.
 * NativeBannerAdLoad takes the ad unit from a JSON config in default shared preferences, replacing
 * the built-in key when present. It builds a loader whose callbacks store a loaded ad, clear it on
 * failure, and clear it and call NativeBannerAdLoad again after an impression. NativeBanner does
 * nothing until an ad has been stored, so a successful load must come first.
 */
package com.pelteria.app.huge80sclock.timersetup.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.PinkiePie;
import com.pelteria.app.huge80sclock.R;
import com.pelteria.app.huge80sclock.databinding.AdsAmActivityNativeAdsTempBinding;
import com.pelteria.app.huge80sclock.model.OtherExtraConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

public class AllNativeAds {
    /**
     * Static, so a single ad is shared app-wide and survives across activities until cleared.
     */
    private static NativeAd unifiedNativeBannerAd;
    public static String NativeKeyBanner_key = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static void NativeBannerAdLoad(final Context activity) {
        // An empty default means no saved config, and the current key is kept.
        String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("otherExtraConfig", "");
        if (!json.isEmpty()) {
            OtherExtraConfig OtherExtraConfig = new Gson().fromJson(json, OtherExtraConfig.class);
            NativeKeyBanner_key = OtherExtraConfig.getTimerAdUnit();
        }


        // An empty key skips building the loader entirely.
        if (!AllNativeAds.NativeKeyBanner_key.equalsIgnoreCase("")) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, AllNativeAds.NativeKeyBanner_key);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    unifiedNativeBannerAd = unifiedNativeAd;
                }
            });
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    unifiedNativeBannerAd = null;
                    Log.e("@@TAG", "Native onAdFailedToLoad:::" + loadAdError.getMessage());
                }


                public void onAdImpression() {
                    Log.e("@@TAG", "Native onAdImpression1: " + "Yes");
                    // Cleared before asking again so an ad already shown is not placed a second
                    // time.
                    unifiedNativeBannerAd = null;
                    NativeBannerAdLoad(activity);
                }


                public void onAdLoaded() {
                    Log.e("@@TAG", "Native onAdLoaded1: " + "Yes");
                }
            }).build();
            new AdRequest.Builder().build();
            PinkiePie.DianePie();
        }
    }

    public static void NativeBanner(final Activity activity, final ViewGroup bannerAdsContainer) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With no stored ad the container is left untouched.
        if (unifiedNativeBannerAd != null) {
            Log.e("@@TAG", "Native NativeBanner: " + "show");
            AdsAmActivityNativeAdsTempBinding ads_templateNative = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, bannerAdsContainer, false);
            ads_templateNative.cardSmallTemplate.setVisibility(View.VISIBLE);
            NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().build();

            // Old children are removed first so repeated calls replace the ad instead of stacking
            // copies.
            bannerAdsContainer.removeAllViews();
            bannerAdsContainer.addView(ads_templateNative.getRoot());
            ads_templateNative.myTemplateSmall.setStyles(templateStyle);
            ads_templateNative.myTemplateSmall.setNativeAd(unifiedNativeBannerAd);
        }
    }


}
