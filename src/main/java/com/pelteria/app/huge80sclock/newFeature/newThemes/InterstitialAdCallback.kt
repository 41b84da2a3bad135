/*
 * Reacts when a full-screen interstitial ad ends. Whether the ad is dismissed or fails to show,
 * the activity is told through interstitialDismissed and its stored ad reference is cleared, so
 * that ad is not shown again.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback internal constructor(private val activity: CreateClockActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.interstitialDismissed()
        activity.mInterstitialAd = null
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.interstitialDismissed()
        activity.mInterstitialAd = null
    }
    override fun onAdShowedFullScreenContent() {}
    override fun onAdImpression() {}
    override fun onAdClicked() {}

}
