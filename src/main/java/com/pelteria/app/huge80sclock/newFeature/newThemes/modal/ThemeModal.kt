/*
 * Holds one page of a theme-list response parsed by Gson: the data list, a status and message, and
 * the total page count.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

data class ThemeModal(
	@SerializedName("current_page")
	val currentPage: Any,
	@SerializedName("data")
	val data: ArrayList<Data>,
	@SerializedName("message")
	val message: String,
	@SerializedName("status")
	val status: String,
	@SerializedName("total_pages")
	val totalPages: Int
)
