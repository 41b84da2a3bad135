/*
 * Called as a plain function, it starts a global-scope coroutine that waits for configManager
 * readiness and returns to the caller immediately.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LaunchInScopeLambda(private val helper: PremiumHelper) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch {
            helper.configManager.awaitReady()
        }
    }
}
