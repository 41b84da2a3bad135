/*
 * Holds two image variants, Small and Thumbnail; each defaults to an empty instance when not
 * passed.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Formats(
    val small: Small = Small(),
    val thumbnail: Thumbnail = Thumbnail()
)
