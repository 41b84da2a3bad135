/*
 * Decides whether a config of one type needs refreshing and declares the steps that subclasses
 * implement to fetch it, apply its JSON, record its timestamp, and set up triggers and tasks. The
 * refresh check reads the shared repositories, and the listener reports outcomes that are not
 * modified or failed.
 */
package com.raltatia.sdk.domain.task

import com.raltatia.ConfigRepository
import com.raltatia.DateTimeRepository
import com.raltatia.RequestResult
import org.json.JSONException

internal abstract class ConfigInitialiser(private val configRepository: ConfigRepository,
                                          private val dateTimeRepository: DateTimeRepository) {
    internal interface OnConfigUpdatedListener {
        fun onConfigNotModified()
        fun onConfigUpdateError(requestResult: RequestResult)
    }

    abstract val configType: String
    abstract var onConfigUpdatedListener: OnConfigUpdatedListener?

    // True when the config has never been initialised, or when the last update of this
    // config type is at least 24 hours (86,400,000 ms) old.
    val shouldInitialiseConfig: Boolean
        get() {
            // For example, a current time of 100,000,000 and a last update at 20,000,000 give
            // 80,000,000, which is below the threshold.
            val elapsed = dateTimeRepository.currentTimeMillis - configRepository.getLastUpdatedTime(
                    configType)
            // The initialised flag is not keyed by configType, so an uninitialised repository
            // forces a refresh for every type.
            return !configRepository.configInitialised || elapsed >= 86400000
        }

    abstract fun updateConfig()

    /**
     * Implementations may throw JSONException on malformed JSON.
     */
    @Throws(JSONException::class)
    abstract fun updateConfig(configJson: String)

    abstract fun updateLastConfigTime()

    abstract fun initialiseTriggersFromConfig()

    abstract fun scheduleTasksFromConfig()
}
