/*
 * Gson-mapped background entry with an id, a name, a colour string, and separate landscape and
 * portrait image strings. It is Serializable so it can be passed in Intents or Bundles.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Background(
    @SerializedName("color")
    val color: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lanscape_image")
    val lanscapeImage: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("potrait_image")
    val potraitImage: String
) : Serializable
