/*
 * Gson-mapped response envelope with status and message strings and a nested DataX that holds
 * another message.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

data class SaveResponse(
    @SerializedName("data")
    val data: DataX,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
