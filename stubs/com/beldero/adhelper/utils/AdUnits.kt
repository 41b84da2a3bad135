// Stand-in for the top-level values of com.beldero.adhelper.utils (vendor ad helper). The vendor's ad
// configuration is not here, so no ad unit is configured and its API never answered.
package com.beldero.adhelper.utils

var admob_interstitial_ad_id: List<String> = emptyList()
var admob_reward_video_ad_id: List<String> = emptyList()

/** True while an interstitial is on screen. */
var interstitialAdShow: Boolean = false

var wasAPISuccessful: Boolean = false

/** A new load may start only while no interstitial is on screen. */
fun isSafeToPerformFetch(): Boolean = !interstitialAdShow
