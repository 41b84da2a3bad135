/*
 * On a shake, calls showAppLovin only when the configured ads provider is APPLOVIN; with any other
 * provider it does nothing.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.ShakeDetector
import configuration.Configuration

class ShakeListener(private val helper: PremiumHelper) : ShakeDetector.Listener {

    override fun onShakeDetected() {
        if (helper.ads.getProvider() == Configuration.AdsProvider.APPLOVIN) {
            helper.ads.showAppLovin()
        }
    }
}
