/*
 * Pairs the logo's AttributesX with its id, which defaults to 0.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class DataX(
    val attributes: AttributesX,
    val id: Int = 0
)
