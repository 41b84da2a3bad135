/*
 * Builds the theme catalogue that the UI observes through listThemes, with failures reported
 * through error. The online path fetches categorised themes through the repository and relabels
 * premium themes from purchase flags kept in shared preferences. It then adds a "MyTheme"
 * category, replaces the stored copy and publishes what was stored. The offline path publishes the
 * stored copy with the "MyTheme" item placed first. Both paths do their work on
 * Dispatchers.Default and switch to Main before setting LiveData, and both seed one custom theme
 * from the current clock settings when none exist.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelteria.app.huge80sclock.App
import com.pelteria.app.huge80sclock.network.ApiInterface
import com.pelteria.app.huge80sclock.newFeature.database.NewDatabase
import com.pelteria.app.huge80sclock.newFeature.database.NewThemeDao
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Background
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Data
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Font
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.utility.CustomConstants
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.ResultType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewThemeViewModal(application: Application) : AndroidViewModel(application) {
    /**
     * Set only on the Main dispatcher, from either getAllCategorisedTheme or
     * getAllOfflineCategoryThemes.
     */
    var listThemes = MutableLiveData<ArrayList<Data>>()
    var error = MutableLiveData<String>()
    private val repository: NewThemeRepository
    /**
     * Holds both the clock's colour and font settings and the purchase flags read in this class.
     */
    private val SP: SharedPreferences

    init {
        SP = Preferences.getInstance(application).getPreferences()
        // The !! throws during construction if NewDatabase.getInstance returns null, so the
        // ViewModel is never created without a DAO.
        val dao: NewThemeDao = NewDatabase.getInstance(application)!!.themesDao()
        val apiService: ApiInterface = App.getInstance().apiService!!

        repository = NewThemeRepository(dao, apiService)
    }

    private suspend fun addCustomTheme() {
        // These fallbacks are used as-is only when neither a manualColorBack string nor a
        // manualColor or preset colour replaces them.
        val colorBackRandom = SP.getInt("customColorBack", Color.BLACK)
        var constantColorRandom = SP.getInt("customColor", Color.RED)
        val colorType = SP.getInt("colorBack", 0)
        var constantColorHex = ""
        var constantColorBack = ""
        // Only a colorBack value of 2 uses the manualColorBack string. A leading '#' is dropped,
        // so "#1A2B3C" is stored as "1A2B3C".
        if (colorType == 2) {
            constantColorBack = if (SP.getString("manualColorBack", "000000")!!.contains("#")) {
                SP.getString("manualColorBack", "000000")!!.substring(1)
            } else {
                SP.getString("manualColorBack", "000000")!!
            }
        }
        val imagePath1 = SP.getString("backGalleryLand", "")
        val imagePath2 = SP.getString("backGalleryPortrait", "")
        val selectedColor = SP.getInt("color", 0)
        // Values 0 to 6 index CustomConstants.colors and override the customColor value. Value 8
        // uses the manualColor string. Value 7 and values above 8 keep customColor.
        if (selectedColor > 6) {
            if (selectedColor == 8) {
                constantColorHex = if ((SP.getString("manualColor", "000000")!!.contains("#"))) {
                    SP.getString("manualColor", "000000")!!.substring(1)
                } else {
                    SP.getString("manualColor", "000000")!!
                }
            }
        } else {
            val constantColorHex1 = CustomConstants.colors[selectedColor]
            // The first character is dropped before parsing as base 16. For a hypothetical entry
            // "#FF0000", "FF0000" parses to 16711680.
            constantColorRandom = constantColorHex1.substring(1).toLong(16).toInt()
        }
        val fontStyle = SP.getInt("font", 5).toString()
        // Integer.toHexString keeps the alpha byte of an ARGB int, so the Color.BLACK default
        // becomes "ff000000". Manual strings are stored as typed, without added alpha.
        val background = if (constantColorBack.isNotEmpty()) {
            Background(constantColorBack, 0, imagePath1!!, "", imagePath2!!)
        } else {
            Background(Integer.toHexString(colorBackRandom), 0, imagePath1!!, "", imagePath2!!)
        }
        val font = if (constantColorHex.isNotEmpty()) {
            Font(constantColorHex, fontStyle, 0, 300)
        } else {
            Font(Integer.toHexString(constantColorRandom), fontStyle, 0, 300)
        }
        /*ADD DATA INTO THEME MODAL*/
        val theme = Theme(
            background,
            "My Theme",
            font,
            0,
            "My Theme",
            0,
            "Custom",
            0,
            0
        )

        repository.insertNewTheme(theme)
    }

    /**
     * This makes sure at least one custom theme exists. The list is read again after seeding so
     * that the inserted row is included.
     */
    private suspend fun addMyThemeItem(): Data {
        var myThemes = repository.getMyThemes() as ArrayList<Theme>
        if (myThemes.isEmpty()) {
            addCustomTheme()
            myThemes = repository.getMyThemes() as ArrayList<Theme>
        }
        return Data("MyTheme", "Free", 0, myThemes, 0)
    }

    fun getAllCategorisedTheme() {
        viewModelScope.launch(Dispatchers.Default) {
            if (isActive) {
                val categorisedTheme = repository.getCategorisedTheme(1)
                // This runs before the fetch result is checked, so the custom theme is seeded even
                // when the fetch fails.
                val myThemeItem = addMyThemeItem()

                withContext(Dispatchers.Main) {
                    when (categorisedTheme) {
                        is ResultType.Success -> {
                            val data = categorisedTheme.value.data
                            data.indices.forEach { j ->
                                // Premium themes stay locked unless the user owns a premium purchase
                                if (SP.getBoolean("huge_digital_clock_subscription", false)
                                    || SP.getBoolean("purchase_premium_themes", false)
                                    || SP.getBoolean("purchase_all_features_upgrade", false)
                                    || SP.getInt("NEW_USER_IAP_PLAN",0) == 2
                                ) {
                                    // With any qualifying purchase, every theme in a "Premium"
                                    // category becomes "Paid". Without one, every theme becomes
                                    // "Premium" unless it is already "Preview", which is kept.
                                    if (data[j].categoryType == "Premium") {
                                        data[j].themes.indices.forEach { i ->
                                            data[j].themes[i].subCategoryName = "Paid"
                                        }
                                    }
                                } else {
                                    if (data[j].categoryType == "Premium") {
                                        data[j].themes.indices.forEach { i ->
                                            if (data[j].themes[i].subCategoryName != "Preview") {
                                                data[j].themes[i].subCategoryName =
                                                    "Premium"
                                            } else {
                                                data[j].themes[i].subCategoryName =
                                                    "Preview"
                                            }
                                        }
                                    }
                                }
                            }
                            // Here the "MyTheme" item goes at the end of the fetched categories.
                            data.add(myThemeItem)
                            // The kept copy is replaced only by a fetched list.
                            repository.deleteAllCategoryTheme()
                            repository.insertCategoryThemeDao(data)
                        }
                        is ResultType.Error -> {
                            error.value = categorisedTheme.errorMessage
                            // The error path leaves listThemes untouched, so observers keep their
                            // previous list and see only the error message.
                            return@withContext
                        }
                    }
                    // Observers get the list read back from storage, not the in-memory data.
                    listThemes.value = repository.getOfflineCategoryTheme() as ArrayList<Data>
                }
            }
        }
    }

    fun getAllOfflineCategoryThemes() {
        viewModelScope.launch(Dispatchers.Default) {
            if (isActive) {
                val myThemeItem = addMyThemeItem()
                val offlineCategoryTheme = repository.getOfflineCategoryTheme() as ArrayList<Data>
                // The size check avoids an exception on an empty store. With no stored categories,
                // the result is just the "MyTheme" item. Otherwise the first stored entry is
                // dropped, whatever category it holds.
                if (offlineCategoryTheme.isNotEmpty()) offlineCategoryTheme.removeAt(0)
                offlineCategoryTheme.add(0, myThemeItem)

                withContext(Dispatchers.Main) {
                    listThemes.value = offlineCategoryTheme
                }
            }
        }
    }

}
