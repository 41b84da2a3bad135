package com.telvedor

import android.content.Context
import com.a.a.a_2
import com.a.a.c_2
import com.tm.f.g
import com.tm.monitoring.k
import com.tm.o.a.l
import com.tm.y.ab
import com.tm.y.b.c
import com.tm.y.q

class TelveDor
/**
 * Initializes the TelveDor library
 *
 * @param context any application bound context
 * @param apiKey  valid API key - if invalid, boot is aborted
 */
@Throws(Exception::class) constructor(private val context: Context, apiKey: String) {

    init {

        // parse the given apiKey
        val apiKeyRes = g.a.a(apiKey)

        // The key is checked before logging or configuration, so an invalid key throws before any
        // setup has run.
        if (!apiKeyRes.b()) {
            throw TelveDorException("Invalid TelveDor API key!")
        }

        // enable proper logging
        q.a(CLASS)

        // initialize the library configuration

        val cfg = g.a.a(context, apiKey)

        // When no configuration comes back, the constructor returns normally and skips the setup
        // below, so the key check is its only failure here.
        if (cfg != null) {
            // initialize the monitoring core functionality
            k.a(context, cfg)

            // set the branding for the library feature modules
            l.a(apiKeyRes.a())
        }
    }

    /**
     * Defines whether internal logs should be enabled, should only be used for debugging!
     *
     * @param isLoggingEnabled defines whether the logging is enabled or not
     */
    fun enableDeveloperLogging(isLoggingEnabled: Boolean) {
        q.a(k.d(), isLoggingEnabled)
    }

    /**
     * Initializes the required core services. By calling this initialization it is possible to use the exposed APIs.
     * Please make sure to call this once your app launches.
     */
    @Throws(Exception::class)
    fun init() {

        // ensure that we created the internal monitor object
        val monitor = k.b() ?: throw TelveDorException("Invalid TelveDor initialization. Please check your API key!")

        // check the required services
        if (!ab.a(context)) {
            c.a_4.a(CLASS, "init", "missing service", c.a_4.c())

            throw TelveDorException("Missing service declaration(s), Check if all required services are declared in your Manifest file.")
        }

        // check the required permissions
        if (!k.O().i()) {
            c.a_4.a(CLASS, "init", "missing permission", c.a_4.c())

            // only log an error instead of throwing
            q.a.a(q.a.a_2.ERROR, "Missing permission declaration(s), Check if all required permissions are declared in your Manifest file.")
        }

        // Recorded only once the service check has passed, since that check throws otherwise.
        c.a_4.a(CLASS, "init", c.a_4.c())

        // initialize the modules
        monitor.q()
        monitor.r()

        q.a()
    }

    interface Listener {
        fun onSuccess()
    }

    companion object {
        /**
         * Passed as the source name in logging and event calls.
         */
        const val CLASS = "TelveDor"

        /**
         * Checks if the SDK is currently running.
         *
         * @return true if TelveDor is already running
         */
        @JvmStatic
        fun isEnabled(): Boolean {
            return a_2.a()
        }

        /**
         * Starts the library with a listener on success.
         *
         * @param listener listener notified on success
         */
        @JvmStatic
        fun start(listener: Listener) {
            // The caller's listener is wrapped, and it offers only a success callback, with no
            // failure path.
            a_2.a(object : c_2 {
                override fun a() {
                    listener.onSuccess()
                }
            })
        }

        /**
         * Stops library with a listener on success.
         *
         * @param listener listener notified on success
         */
        @JvmStatic
        fun stop(listener: Listener) {
            a_2.b(object : c_2 {
                override fun a() {
                    listener.onSuccess()
                }
            })
        }
    }

}
