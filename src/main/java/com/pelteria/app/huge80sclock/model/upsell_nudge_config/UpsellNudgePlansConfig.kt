/*
 * Pairs exactly one gold and one standard plan; neither may be null.
 */
package com.pelteria.app.huge80sclock.model.upsell_nudge_config

data class UpsellNudgePlansConfig(
    val gold: Gold,
    val standard: Standard
)
