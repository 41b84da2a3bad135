// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (play-services-ads).
// No such ad is ever loaded here, so no instance exists.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
