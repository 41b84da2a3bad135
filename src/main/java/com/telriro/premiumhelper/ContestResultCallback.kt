/*
 * Logs the consent result's code and message through a_2, then runs the follow-up callback if one
 * was given.
 */
package com.telriro.premiumhelper

import com.telriro.ads.ConsentManager
import oe.a_2

private class ContestResultCallback(
    private val callback: (() -> Unit)?
) : Function1<ConsentManager.ConsentResult, Unit> {
    override fun invoke(result: ConsentManager.ConsentResult) {
        val code = result.code
        val message = result.message
        a_2.a("On contest done. Code: $code Message: $message")
        callback?.invoke()
    }
}
