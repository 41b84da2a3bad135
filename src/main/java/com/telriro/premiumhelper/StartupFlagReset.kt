/*
 * Handles a failed config fetch by reporting the fetch as finished to the startup tracker. It then
 * sets the shared boolean ref to false, and whoever holds that ref sees the change.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PhResult
import kotlin.jvm.internal.Ref

internal class StartupFlagReset(
    private val flag: Ref.BooleanRef
) : Function1<PhResult.Failure, Unit> {
    override fun invoke(event: PhResult.Failure) {
        StartupPerformanceTracker.Companion.getInstance().onConfigFetchFinished()
        flag.element = false
    }
}
