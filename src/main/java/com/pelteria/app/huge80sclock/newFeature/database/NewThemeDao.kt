/*
 * Room DAO with two groups of operations. One group bulk-replaces and reads downloaded Data rows
 * in category_theme; the other saves, lists, deletes and partly updates user Theme rows in
 * my_theme. Both inserts use REPLACE, so a row whose primary key already exists is overwritten
 * rather than causing a failure.
 */
package com.pelteria.app.huge80sclock.newFeature.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Background
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Data
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Font
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme

@Dao
interface NewThemeDao {
    // ============================================
    // CATEGORY THEME OPERATIONS - USES CATEGORY_THEME TABLE
    // ============================================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThemes(themesData: ArrayList<Data>)

    @Query("DELETE FROM category_theme")
    suspend fun deleteAllCategoryTheme()

    @Query("SELECT * FROM category_theme")
    suspend fun getAllCategoryTheme(): List<Data>



    // ============================================
    // MY THEME OPERATIONS - USES MY_THEME TABLE
    // ============================================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMyTheme(theme: Theme)

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM my_theme ORDER BY id DESC")
    suspend fun getAllMyThemes(): List<Theme>

    /**
     * If no row has this id, nothing is deleted and no error is raised.
     */
    @Query("DELETE FROM my_theme WHERE id = :id")
    suspend fun deleteThemeById(id: Int)



    // ============================================
    // PRESET OPERATIONS
    // ============================================

    @Query(
        "UPDATE my_theme SET " +
                "bg = COALESCE(:background, bg), " +
                "font = COALESCE(:font, font) " +
                "WHERE id = :id"
    )
    /**
     * COALESCE keeps the stored column when an argument is null: passing a background with a null
     * font changes only bg. This method is not suspend, so it runs on the caller's thread, and by
     * default Room rejects database access on the main thread.
     */
    fun updatePresetById(id: Int, background: Background?, font: Font?)
}
