/*
 * Holds one integer itemType for a purchased subscription, defaulting to zero.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

data class PurchasedSubscriptionDetails(
    val itemType: Int=0,
)
