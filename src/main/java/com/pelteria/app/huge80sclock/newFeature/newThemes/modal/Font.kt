/*
 * Gson-mapped font settings with an id, a family, a colour string and an integer size. It is
 * Serializable for passing in Bundles.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Font(
    @SerializedName("color")
    val color: String,
    @SerializedName("family")
    val family: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("size")
    val size: Int
) : Serializable
