/*
 * Initializes the ad manager, then tells the helper it has finished.
 */
package com.telriro.premiumhelper

internal suspend fun AdManagerInitStep(helper: PremiumHelper) {
    helper.initAdManager()
    helper.onAdManagerInitialized()
}
