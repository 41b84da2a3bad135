/*
 * Opens NewThemeActivity with the clear-top and clear-task flags, then calls showAD after starting
 * it.
 */
package com.pelteria.app.huge80sclock.newFeature.newThemes

import android.content.Intent

internal suspend fun CreateClockActivity.saveToMyTheme() {
    val intent = Intent(this, NewThemeActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    showAD()
}
