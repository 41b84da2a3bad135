/*
 * Waits delayMs milliseconds and asks the interstitial manager to show an ad. One second later it
 * clears the prefs loading flag.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

internal suspend fun DelayedInterstitialShow(
    delayMs: Int,
    helper: PremiumHelper,
    activity: AppCompatActivity,
    requestCode: Int,
    callback: () -> Unit,
) {
    delay(delayMs.toLong())
    helper.interstitialManager.showInterstitial(activity, requestCode, callback)
    delay(1000)
    helper.prefs.setLoading(false)
}
