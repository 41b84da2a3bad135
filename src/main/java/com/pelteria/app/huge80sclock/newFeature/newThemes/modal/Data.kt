/*
 * Gson-mapped theme category that Room also stores in table category_theme, keyed by id. It holds
 * a name, type, weight and a list of Theme objects.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes.modal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Entity(tableName = "category_theme")
data class Data(
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("category_type")
    val categoryType: String,
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("themes")
    val themes: ArrayList<Theme>,
    @SerializedName("weight")
    val weight: Int
)
