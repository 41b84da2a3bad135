/*
 * Makes the same request as recordCountFirst: ANDROID_ID with count 1 through a blocking saveCount
 * call, with every exception swallowed.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.provider.Settings

internal suspend fun CreateClockActivity.recordCountSecond() {
    try {
        val android_id =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        apiInterface.saveCount(android_id, 1).execute()
    } catch (e: Exception) {
    }
}
