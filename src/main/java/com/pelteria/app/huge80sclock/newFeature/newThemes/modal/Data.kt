package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * One theme category. The weight field is stored but never used in this code.
 */
data class Data(
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_type")
    val categoryType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("themes")
    val themes: ArrayList<Theme>,
    @SerializedName("weight")
    val weight: Int
)
