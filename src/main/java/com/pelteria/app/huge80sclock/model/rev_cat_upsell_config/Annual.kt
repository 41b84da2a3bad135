/*
 * Immutable value bundling display texts, an offer flag and nested OfferDetails.
 */
package com.pelteria.app.huge80sclock.model.rev_cat_upsell_config

data class Annual(
    val cta_button_text: String,
    val highlight_tag: String,
    val offer_details: OfferDetails,
    val offer_exists: Boolean,
    val title: String,
)
