// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (play-services-ads).
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * Lacks the play-services-ads AdLoadCallback superclass.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
