/*
 * Suspends until premiumStatusFlow holds true, skipping collection when it already does, then
 * returns true.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.flow.first

class WaitForPremiumSuspendLambda(private val helper: PremiumHelper) {
    suspend fun invoke(): Boolean {
        if (!helper.premiumStatusFlow.value) {
            helper.premiumStatusFlow.first { it }
        }
        return true
    }
}
