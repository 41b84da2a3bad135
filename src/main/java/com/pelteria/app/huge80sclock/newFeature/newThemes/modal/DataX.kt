/*
 * Gson-mapped nested data object of SaveResponse, carrying a single message string.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("message")
    val message: String
)
