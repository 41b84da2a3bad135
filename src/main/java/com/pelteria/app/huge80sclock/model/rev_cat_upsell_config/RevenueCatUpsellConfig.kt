/*
 * Top-level immutable value joining the Lifetime, Annual and ReboundConfig records, all three
 * required and non-null.
 */
package com.pelteria.app.huge80sclock.model.rev_cat_upsell_config

data class RevenueCatUpsellConfig(
    val lifetime: Lifetime,
    val annual: Annual,
    val rebound_config: ReboundConfig
)
