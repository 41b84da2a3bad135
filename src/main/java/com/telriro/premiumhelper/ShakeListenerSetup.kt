/*
 * Installs a ShakeListener on the shake detector only if the helper is ready and shake is enabled.
 */
package com.telriro.premiumhelper

internal suspend fun ShakeListenerSetup(helper: PremiumHelper) {
    if (helper.isReady() && helper.ads.isShakeEnabled()) {
        val shakeListener = ShakeListener(helper)
        helper.shakeDetector.setListener(shakeListener)
    }
}
