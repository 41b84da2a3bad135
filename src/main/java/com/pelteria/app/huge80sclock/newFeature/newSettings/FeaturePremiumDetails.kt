/*
 * Holds a feature's ad-watched and purchased flags with an optional plan id.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

data class FeaturePremiumDetails(
    val adWatched: Boolean,
    val isPurchased: Boolean,
    val planId: String = ""
)
