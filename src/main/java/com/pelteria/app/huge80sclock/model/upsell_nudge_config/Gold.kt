/*
 * Holds one plan's labels, price and offer details, all as unparsed strings without validation.
 */
package com.pelteria.app.huge80sclock.model.upsell_nudge_config

data class Gold(
    val highlight_tag: String,
    val metric_tag: String,
    val offer_discount: String,
    val offer_validity: String,
    val plan_id: String,
    val plan_name: String,
    val price_per_metric: String
)
