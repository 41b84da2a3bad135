/*
 * Startup step that initializes analytics through the given helper.
 */
package com.telriro.premiumhelper

internal suspend fun AnalyticsInitStep(helper: PremiumHelper) {
    helper.initAnalytics()
}
