package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

import com.telriro.premiumhelper.util.onSuccess

class ConfigFetchCoroutine(private val helper: PremiumHelper) {
    suspend fun invoke(scope: CoroutineScope) {
        // Fetches the Toto config through the runner and records the fetch time on success
        helper.taskRunner.runIfDue {
            val config = helper.totoFeature.getConfig()
            // On failure, none of the three steps below run, so the stored timestamp stays
            // unchanged.
            onSuccess(config) {
                helper.taskRunner.update()
                helper.preferences.putLong("toto_get_config_timestamp", System.currentTimeMillis())
                // The manager is notified last, after the timestamp is stored.
                helper.configManager.onConfigFetched()
            }
        }
    }
}
