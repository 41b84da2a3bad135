/*
 * Handles a finished config fetch and ignores its argument. It reports the finish to the startup
 * tracker, marks the config loader loaded, and stores the current time in milliseconds under
 * toto_get_config_timestamp.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

internal class ConfigFetchCallback(private val helper: PremiumHelper) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        StartupPerformanceTracker.Companion.getInstance().onConfigFetchFinished()
        helper.configLoader.markLoaded()
        helper.storage.putLong("toto_get_config_timestamp", System.currentTimeMillis())
    }
}
