// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads): the reward of a watched
// rewarded ad. No rewarded ad is ever shown here, so none is made.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
