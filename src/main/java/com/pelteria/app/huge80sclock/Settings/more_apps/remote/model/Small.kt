/*
 * Describes one image file by URL, name, type, size and dimensions; defaults are empty strings and
 * zeros, and path is typed Any, so any value fits.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Small(
    val ext: String = "",
    val hash: String = "",
    val height: Int = 0,
    val mime: String = "",
    val name: String = "",
    val path: Any = "",
    val size: Double = 0.0,
    val url: String = "",
    val width: Int = 0
)
