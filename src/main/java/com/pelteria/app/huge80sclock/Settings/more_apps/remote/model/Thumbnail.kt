/*
 * Carries the same image fields as Small, with the same defaults: empty strings, zero numbers, and
 * an Any-typed path that starts as an empty string.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Thumbnail(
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
