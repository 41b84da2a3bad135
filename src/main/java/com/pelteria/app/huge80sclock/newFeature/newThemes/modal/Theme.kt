package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so a theme can be carried in an Intent or Bundle extra. subCategoryName is the only
 * nullable field and may be absent in JSON.
 */
data class Theme(

    @SerializedName("background")
    val background: Background,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("font")
    val font: Font,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("ratings")
    val ratings: Long,
    @SerializedName("sub_category_name")
    var subCategoryName: String?,
    @SerializedName("views")
    val views: Int,
    @SerializedName("weight")
    val weight: Int
) : Serializable
