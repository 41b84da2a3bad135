/*
 * Mirrors Annual field for field, but as a separate data class the two never compare equal.
 */
package com.pelteria.app.huge80sclock.model.rev_cat_upsell_config

data class Lifetime(
    val cta_button_text: String,
    val highlight_tag: String,
    val offer_details: OfferDetails,
    val offer_exists: Boolean,
    val title: String,
)
