/*
 * These are the theme actions that NewThemeActivity and SeeAllThemeActivity share. useTheme copies
 * a Theme into ThemeModelClass types, records it in Preferences and restarts the task on
 * DigitalClockScreen. showThemePurchase opens the purchase sheet, and showUpdateThemeDialog edits
 * or deletes an own theme. grantThemeHours and checkSavedIDSExpiryDate keep the comma-separated
 * "showIDS" list of temporarily unlocked ids, with one end time per id. grantThemeHours only
 * appends, so checkSavedIDSExpiryDate has to prune the list, which both activities do in onCreate.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.databinding.UpdateThemeDialogBinding
import com.pelteria.app.huge80sclock.fragments.PurchaseThemeBottomSheetDialogFragment
import com.pelteria.app.huge80sclock.model.ThemeModelClass
import com.pelteria.app.huge80sclock.newFeature.database.NewDatabase
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.utils.Preferences
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Applies a free, bought or own theme and opens the clock with it under "data". An own theme
 * ("Custom") is written into the clock preferences, as CreateClockActivity.setCustomTheme does.
 */
internal fun AppCompatActivity.useTheme(datum: Theme, isCustom: Boolean) {
    val preferences = Preferences.getInstance(this)
    val SP = preferences.preferences
    // The Theme is copied field by field into the ThemeModelClass.Lists that putLastSelectedTheme
    // and the "data" extra receive.
    val font = ThemeModelClass.Font()
    font.id = datum.font.id
    font.color = datum.font.color
    font.family = datum.font.family
    font.size = datum.font.size
    val background = ThemeModelClass.Background()
    background.id = datum.background.id
    background.color = datum.background.color
    background.lanscapeImage = datum.background.lanscapeImage
    background.potraitImage = datum.background.potraitImage
    background.name = datum.background.name
    val theme = ThemeModelClass.Lists()
    theme.id = datum.id
    theme.name = datum.name
    theme.categoryName = datum.categoryName
    theme.subCategoryName = datum.subCategoryName
    theme.font = font
    theme.background = background
    if (isCustom) {
        putCustomTheme(SP, datum)
        // On the first own theme, "FirstTime" is false, so it gets set. On every later own theme
        // "FirstTime" is already true, so "notFirst" is set instead.
        SP.edit().putBoolean(if (SP.getBoolean("FirstTime", false)) "notFirst" else "FirstTime", true).apply()
    }
    preferences.putBoolean("refreshing_activity", true)
    preferences.putLastSelectedTheme(theme)
    preferences.putBoolean("isCustom", isCustom)
    SP.edit().putBoolean("showThemeExpire", false).apply()
    val bundle = Bundle()
    bundle.putSerializable("data", theme)
    startActivity(Intent(this, DigitalClockScreen::class.java).putExtras(bundle))
    // finishAffinity closes this activity and those below it with the same affinity, so Back from
    // the clock screen does not return to the theme lists.
    finishAffinity()
}

private fun putCustomTheme(SP: SharedPreferences, datum: Theme) {
    // The font colour is parsed as a hexadecimal string into a Long, and then toInt keeps the low
    // 32 bits. For example, "FF0000" gives 16711680, while "FFFF0000" gives 4294901760, which
    // becomes -65536. A string that is not hexadecimal throws NumberFormatException.
    val editor = SP.edit().putInt("font", datum.font.family.toInt()).putFloat("fixFont0", 1f)
        .putInt("color", 7).putInt("customColor", datum.font.color.toLong(16).toInt())
    // If either image path is non-empty, the gallery background is used and both paths are
    // written, even an empty one. Otherwise the solid background colour is parsed as hexadecimal,
    // the same way as the font colour.
    if (datum.background.potraitImage != "" || datum.background.lanscapeImage != "") {
        editor.putString("backGalleryLand", datum.background.lanscapeImage)
            .putString("backGalleryPortrait", datum.background.potraitImage).putInt("colorBack", 3)
    } else {
        editor.putInt("colorBack", 1).putInt("customColorBack", datum.background.color.toLong(16).toInt())
    }
    editor.apply()
}

/**
 * A locked theme opens its purchase sheet; the sheet names the theme's category as "feature".
 */
internal fun AppCompatActivity.showThemePurchase(
    datum: Theme,
    listener: PurchaseThemeBottomSheetDialogFragment.PurchaseListener
) {
    val sheet = PurchaseThemeBottomSheetDialogFragment.newInstance(listener)
    val bundle = Bundle()
    bundle.putString("feature", datum.categoryName)
    // The arguments are attached before show, so the sheet has them as soon as it is created.
    sheet.arguments = bundle
    sheet.show(supportFragmentManager, "PurchaseThemeBottomSheetDialogFragment")
}

/**
 * A rewarded ad unlocks one theme for some hours: its id joins "showIDS", with its end time
 * stored under the id.
 */
internal fun AppCompatActivity.grantThemeHours(selectId: String, hours: Int) {
    val SP = Preferences.getInstance(this).preferences
    val calendar = Calendar.getInstance()
    // The end time is the current time plus the granted hours. A grant of 24 made at 10:00 ends at
    // 10:00 the next day and is stored as epoch milliseconds.
    calendar.add(Calendar.HOUR_OF_DAY, hours)
    val ids = SP.getString("showIDS", "")!!
    // The empty check keeps a leading comma out of the list: "" followed by id 5 gives "5", and
    // then id 7 gives "5,7". A repeated id is appended again, while its end time is overwritten
    // with the newer value.
    SP.edit().putString("showIDS", if (ids.isEmpty()) selectId else "$ids,$selectId")
        .putLong(selectId, calendar.timeInMillis).apply()
}

/**
 * Drops the ids whose unlock time has passed, so those themes are locked again.
 */
internal fun AppCompatActivity.checkSavedIDSExpiryDate() {
    val SP = Preferences.getInstance(this).preferences
    val ids = SP.getString("showIDS", "")!!
    // Without this check, splitting an empty string would yield one empty id.
    if (ids.isNotEmpty()) {
        // An id with no stored time reads as 0 and is dropped. With now = 1000, 5 ending at 900
        // and 7 ending at 2000, "5,7" becomes "7". The end-time entries of dropped ids remain in
        // the preferences.
        val kept = ids.split(",").filter { System.currentTimeMillis() <= SP.getLong(it, 0) }
        SP.edit().putString("showIDS", kept.joinToString(",")).apply()
    }
}

/**
 * The menu of an own theme: edit opens CreateClockActivity with it, delete removes its row and
 * then runs onDeleted.
 */
internal fun AppCompatActivity.showUpdateThemeDialog(datum: Theme, onDeleted: () -> Unit) {
    val dialog = BottomSheetDialog(this)
    val dialogBinding = UpdateThemeDialogBinding.inflate(layoutInflater)
    dialog.setContentView(dialogBinding.root)
    dialogBinding.edit.setOnClickListener {
        dialog.dismiss()
        // The Theme itself is passed as "data", not the copied model.
        startActivity(Intent(this, CreateClockActivity::class.java).putExtra("data", datum))
    }
    dialogBinding.delete.setOnClickListener {
        dialog.dismiss()
        // The coroutine runs on the Main dispatcher, so onDeleted runs on the main thread once the
        // deleteThemeById call has returned.
        CoroutineScope(Dispatchers.Main).launch {
            NewDatabase.getInstance(this@showUpdateThemeDialog)!!.themesDao().deleteThemeById(datum.id)
            onDeleted()
        }
    }
    dialog.show()
}
