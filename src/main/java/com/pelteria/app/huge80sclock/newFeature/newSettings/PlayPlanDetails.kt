/*
 * Mutable plan price text plus View visibility flags; of the three flags, only the discount tag
 * defaults to visible.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import android.view.View

data class PlayPlanDetails(
    var planPrice: String = "",
    var planOriginalPrice: String = "",
    var originalPriceVisibility: Int = View.GONE,
    var planOfferDiscountTagVisibility: Int = View.VISIBLE,
    var planOfferValidityVisibility: Int = View.GONE
)
