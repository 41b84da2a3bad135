/*
 * Holds five immutable plan strings, each defaulting to an empty string.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

data class TopPremiumFeaturesDetails(
    val planName: String = "",
    val planId : String = "",
    val metricTag: String = "",
    val pricePerMetric: String = "",
    val highlightTag: String = "",
)
