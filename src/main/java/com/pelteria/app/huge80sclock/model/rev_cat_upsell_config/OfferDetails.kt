/*
 * Three non-null string fields, nested inside both Annual and Lifetime.
 */
package com.pelteria.app.huge80sclock.model.rev_cat_upsell_config

data class OfferDetails(
    val offer_tag: String,
    val offer_validity: String,
    val strikeout_price: String,
)
