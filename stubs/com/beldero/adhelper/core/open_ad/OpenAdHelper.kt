// Stand-in for com.beldero.adhelper.core.open_ad.OpenAdHelper (vendor app-open ad helper). No app-open
// ad ever loads here, so onAdLoaded is never called and a show request goes straight on.
package com.beldero.adhelper.core.open_ad

import android.app.Activity

object OpenAdHelper {
    fun safeLoadOpenAd(activity: Activity, onAdLoaded: () -> Unit) {
    }

    fun isAdAvailable(): Boolean = false

    fun isShowOpenAd(activity: Activity, onAdClosed: () -> Unit) {
        onAdClosed()
    }
}
