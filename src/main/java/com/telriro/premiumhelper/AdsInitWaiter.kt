/*
 * Suspends startup until ads finish initializing, unless the config turns on async ad manager
 * init; before waiting, it logs under STARTUP_LOGS.
 */
package com.telriro.premiumhelper

import configuration.Configuration
import oe.a_2

internal suspend fun AdsInitWaiter(helper: PremiumHelper) {
    if (!helper.config.getBoolean(Configuration.ASYNC_AD_MANAGER_INIT)) {
        val logger = a_2.h("STARTUP_LOGS")
        logger.a("AdManager async init disabled. Waiting for initialization to complete")
        helper.ads.awaitInitialization()
    }
}
