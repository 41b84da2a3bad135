// Stand-in for com.kgadsdk's rewarded batch loader (vendor ad SDK): asks for one rewarded ad per unit in
// admob_reward_video_ad_id and hands the batch to RewardVideoHelper once every unit has answered.
package com.kgadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.beldero.adhelper.core.RewardVideoHelper
import com.beldero.adhelper.utils.admob_reward_video_ad_id
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

fun Context.loadRewardedAdBatch() {
    RewardVideoHelper.requestOngoing = true
    val units = admob_reward_video_ad_id
    Handler(Looper.getMainLooper()).post {
        var pending = units.size
        if (pending == 0) RewardVideoHelper.onBatchLoadFinished()
        units.forEach { unitId ->
            RewardedAd.load(this, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    RewardVideoHelper.loadedAds[unitId] = rewardedAd
                    if (--pending == 0) RewardVideoHelper.onBatchLoadFinished()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (--pending == 0) RewardVideoHelper.onBatchLoadFinished()
                }
            })
        }
    }
}
