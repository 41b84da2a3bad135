/*
 * Startup step that initializes purchases through the given helper.
 */
package com.telriro.premiumhelper

internal suspend fun PurchasesInitStep(helper: PremiumHelper) {
    helper.initPurchases()
}
