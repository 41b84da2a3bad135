/*
 * Suspends until both deferred flags finish, returning their results in first-then-second order;
 * any failure propagates.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class AwaitBothSuspendLambda(
    private val first: Deferred<Boolean>,
    private val second: Deferred<Boolean>
) {
    suspend fun invoke(): List<Boolean> = awaitAll(first, second)
}
