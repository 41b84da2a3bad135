/*
 * Holds the fields of one entry under Data; only appLogo lacks a default, so it must always be
 * supplied.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Attributes(
    val appLogo: AppLogo,
    val appSubtitle: String = "",
    val appTitle: String = "",
    val appURL: Any = "",
    val createdAt: String = "",
    val deepLinkURL: Any = "",
    val publishedAt: String = "",
    val rank: Any = "",
    val updatedAt: String = ""
)
