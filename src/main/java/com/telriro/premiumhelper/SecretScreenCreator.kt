/*
 * Prepares the secret screen and records an app start. It then returns a PhSecretScreenManager
 * built on the helper's application, settings and shake detector.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager

internal suspend fun SecretScreenCreator(helper: PremiumHelper): PhSecretScreenManager {
    helper.prepareSecretScreen()
    helper.prefs.registerAppStart()
    return PhSecretScreenManager(helper.application, helper.appSettings, helper.shakeDetector)
}
