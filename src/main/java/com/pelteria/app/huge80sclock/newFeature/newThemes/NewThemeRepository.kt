/*
 * Gives callers one object for saved themes, cached category lists and the paged remote theme
 * list, each method forwarding to a single NewThemeDao or ApiInterface call. The repository keeps
 * no state: cached categories are written by insertCategoryThemeDao, read by
 * getOfflineCategoryTheme and cleared by deleteAllCategoryTheme.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import com.pelteria.app.huge80sclock.network.ApiInterface
import com.pelteria.app.huge80sclock.newFeature.database.NewThemeDao
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Data
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.ThemeModal
import com.pelteria.app.huge80sclock.utils.ResultType
import com.pelteria.app.huge80sclock.utils.safeApiCall

class NewThemeRepository (private val dao: NewThemeDao, private val apiInterface: ApiInterface) {

    suspend fun insertNewTheme(theme: Theme){
        dao.saveMyTheme(theme)
    }
    suspend fun getMyThemes():List<Theme>{
        return dao.getAllMyThemes()
    }

    suspend fun getCategorisedTheme(page:Int): ResultType<ThemeModal> {
        // Runs the call with a blocking execute() inside safeApiCall, which yields the ResultType
        // returned here.
        return safeApiCall { apiInterface.getThemesV2List(page).execute() }
    }

    suspend fun insertCategoryThemeDao(catList:ArrayList<Data>){
        dao.insertThemes(catList)
    }

    suspend fun getOfflineCategoryTheme():List<Data>{
        return dao.getAllCategoryTheme()
    }

    suspend fun deleteAllCategoryTheme(){
        dao.deleteAllCategoryTheme()
    }

}
