/*
 * Pairs an entry's Attributes with its id, which defaults to 0.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Data(
    val attributes: Attributes,
    val id: Int = 0
)
