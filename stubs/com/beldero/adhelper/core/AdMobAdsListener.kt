// Stand-in for com.beldero.adhelper.core.AdMobAdsListener (vendor ad helper): the events the helper's
// loaders report to InterstitialAdHelper and RewardVideoHelper.
package com.beldero.adhelper.core

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.kgadsdk.Either

interface AdMobAdsListener {
    fun onNativeOrBannerAdLoaded(nativeOrBannerAd: Either<NativeAd, AdManagerAdView>)
    fun onRewardVideoAdLoaded(rewardedAd: RewardedAd)
    fun onRewardInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd)
    fun onInterstitialAdLoaded(interstitialAd: InterstitialAd)
    fun onAppOpenAdLoaded(appOpenAd: AppOpenAd)
    fun onAdImpression(adIndex: Int, stackIndex: Int, unitStack: String)
    fun onStartToLoadRewardedInterstitialAd()
    fun onStartToLoadRewardVideoAd()
    fun onUserEarnedReward(isSuccess: Boolean)
    fun onRewardedAdClosed(isFinished: Boolean)
    fun onAdLoaded()
    fun onAdFailed()
    fun onAdClosed(isFinished: Boolean)

    /** The helper dropped its cached ads after a shown one was closed. */
    fun onAdsCleared() {}
}
