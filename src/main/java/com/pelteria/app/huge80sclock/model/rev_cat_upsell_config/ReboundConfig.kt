/*
 * Flat immutable record mixing offer fields, an integer cooldown in days, and pn-prefixed texts.
 */
package com.pelteria.app.huge80sclock.model.rev_cat_upsell_config

data class ReboundConfig(
    val offer_text: String,
    val offering_id: String,
    val offer_cooldown_days: Int,
    val pn_title: String,
    val pn_message: String,
    val pn_img_url: String
)
