/*
 * Pairs an error message resource id with an isSnackLong flag that defaults to true.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

data class PlayPlanErrorDetails(
    val errorMessageResourceId: Int = 0,
    val isSnackLong: Boolean = true
)
