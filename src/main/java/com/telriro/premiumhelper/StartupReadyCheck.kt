/*
 * Startup step that returns the helper's startup readiness check result.
 */
package com.telriro.premiumhelper

internal suspend fun StartupReadyCheck(helper: PremiumHelper): Boolean {
    return helper.checkStartupReady()
}
