/*
 * Same string fields as Gold, kept as a separate type so the two plans can't be interchanged.
 */
package com.pelteria.app.huge80sclock.model.upsell_nudge_config

data class Standard(
    val highlight_tag: String,
    val metric_tag: String,
    val offer_discount: String,
    val offer_validity: String,
    val plan_id: String,
    val plan_name: String,
    val price_per_metric: String
)
