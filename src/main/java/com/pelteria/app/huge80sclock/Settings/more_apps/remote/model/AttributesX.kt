/*
 * Holds the logo image fields reached through DataX; every field has a default, so it can be built
 * without arguments.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class AttributesX(
    val alternativeText: Any = "",
    val caption: Any = "",
    val createdAt: String = "",
    val ext: String = "",
    val formats: Formats? = Formats(),
    val hash: String = "",
    val height: Int = 0,
    val mime: String = "",
    val name: String = "",
    val previewUrl: Any = "",
    val provider: String = "",
    val provider_metadata: Any = "",
    val size: Double = 0.0,
    val updatedAt: String = "",
    val url: String = "",
    val width: Int = 0
)
