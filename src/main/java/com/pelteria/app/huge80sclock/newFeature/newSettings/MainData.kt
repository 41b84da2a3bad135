/*
 * Top-level Gson wrapper whose data key holds the list of plan items.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import com.google.gson.annotations.SerializedName

data class MainData(

	@field:SerializedName("data")
	val data: List<DataItem>
)
