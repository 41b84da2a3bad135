/*
 * Function object that calls a with "InitWorker" on the argument it gets.
 */
package com.telriro.premiumhelper

import x1.f_2

internal object InitWorkerConfigurator : Function1<f_2, Unit> {
    override fun invoke(wm: f_2) {
        wm.a("InitWorker")
    }
}
