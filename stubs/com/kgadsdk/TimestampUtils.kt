// Stand-in for com.kgadsdk.TimestampUtils (vendor ad SDK): timestamps for the ad helpers' reports.
package com.kgadsdk

object TimestampUtils {
    /** The current time in milliseconds since the epoch, as text. */
    fun now(): String = System.currentTimeMillis().toString()
}
