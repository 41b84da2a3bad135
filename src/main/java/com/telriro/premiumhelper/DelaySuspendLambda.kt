/*
 * Suspends for 1.5 seconds, then always returns true.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.delay

class DelaySuspendLambda {
    suspend fun invoke(): Boolean {
        delay(1500L)
        return true
    }
}
