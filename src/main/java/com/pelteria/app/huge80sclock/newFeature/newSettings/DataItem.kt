/*
 * Gson model for one premium plan entry; each property takes its value from the JSON key named in
 * its SerializedName annotation.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import com.google.gson.annotations.SerializedName

/**
 * isAdViewed is filled from the is_premium key, and the adapter treats a true value as unlocked.
 */
data class DataItem(

	@field:SerializedName("plan_name")
	val planName: String = "",

	@field:SerializedName("plan_id")
	val planId: String = "",

	@field:SerializedName("plan_description")
	val planDescription: String = "",

	@field:SerializedName("metric_tag")
	val metricTag: String = "",

	@field:SerializedName("price_per_metric")
	val pricePerMetric: String = "",

	@field:SerializedName("highlight_tag")
	val highlightTag: String = "",

	@field:SerializedName("is_premium")
	var isAdViewed: Boolean = false,

	@field:SerializedName("purchased_feature")
	var isPurchasedFeature: Boolean = false
)
