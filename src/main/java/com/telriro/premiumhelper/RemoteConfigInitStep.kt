/*
 * Startup step that initializes remote config through the given helper.
 */
package com.telriro.premiumhelper

internal suspend fun RemoteConfigInitStep(helper: PremiumHelper) {
    helper.initRemoteConfig()
}
