/*
 * Relays BaseAdCallback events to an optional AdCallback, and each event is dropped when that
 * callback is null. The premium check, activity and load timeout go straight to the base class.
 */
package com.telriro.premiumhelper

import com.telriro.ads.AdCallback
import com.telriro.ads.AdError
import com.telriro.ads.AdShowError
import com.telriro.ads.BaseAdCallback
import com.telriro.premiumhelper.util.ActivityProvider

class AdCallbackAdapter(
    withPremiumCheck: Boolean,
    activity: ActivityProvider,
    private val callback: AdCallback?,
    loadTimeout: Long,
) : BaseAdCallback(withPremiumCheck, activity, loadTimeout) {
    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun onAdDismissed() {
        callback?.onAdDismissed()
    }

    override fun onAdFailedToShow(error: AdShowError) {
        // Only the show error's message is carried over; the code and last field are fixed as -1
        // and "undefined".
        callback?.onAdFailedToShow(AdError(-1, error.message, "undefined"))
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
    }

    override fun onAdShown() {
        callback?.onAdShown()
    }
}
