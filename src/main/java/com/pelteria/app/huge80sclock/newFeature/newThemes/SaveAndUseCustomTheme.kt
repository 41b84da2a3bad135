/*
 * Applies a custom theme and opens the clock screen with it. The theme is wrapped by
 * SetCustomPrevPref, stored as the last selected theme and passed as the serialized data extra,
 * and then an ad is shown.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.content.Intent
import android.os.Bundle
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.newFeature.newThemes.modal.Theme
import com.pelteria.app.huge80sclock.utils.Preferences

internal suspend fun CreateClockActivity.saveAndUseCustomTheme(theme: Theme) {
    // This local SP shadows the activity's own SP, so the showThemeExpire write goes through
    // this.SP instead.
    val SP = Preferences.getInstance(this)
    val intent = Intent(this, DigitalClockScreen::class.java)
    val bundle = Bundle()
    val p = SetCustomPrevPref(theme)
    bundle.putSerializable("data", p)
    SP.putLastSelectedTheme(p)
    SP.putBoolean("isCustom", true)
    setCustomTheme(theme)
    val FirstTime = SP.getBoolean("FirstTime")
    // The first call sets FirstTime, and every later call sets notFirst.
    if (!FirstTime) {
        SP.putBoolean("FirstTime", true)
    } else {
        SP.putBoolean("notFirst", true)
    }
    intent.putExtras(bundle)
    this.SP.edit().putBoolean("showThemeExpire", false).apply()
    startActivity(intent)
    showAD()
}
