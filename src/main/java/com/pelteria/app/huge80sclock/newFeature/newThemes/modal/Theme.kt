/*
 * Describes one theme both as a Room row in table my_theme and as an object Gson fills from JSON
 * keys such as background and category_name. Because it is Serializable, it can also be passed in
 * an Intent or Bundle.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "my_theme")
data class Theme(

    @ColumnInfo(name = "bg")
    @SerializedName("background")
    val background: Background,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("font")
    val font: Font,
    @PrimaryKey(autoGenerate = true)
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
