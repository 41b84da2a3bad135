/*
 * Function object that returns the constant 5 on every call.
 */
package com.telriro.premiumhelper

private object FiveSecondsProvider : () -> Long {
    override fun invoke(): Long = 5
}
