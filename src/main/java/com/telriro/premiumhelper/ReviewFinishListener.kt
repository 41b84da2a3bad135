/*
 * Closes the activity when the rate flow ends. It finishes at once if the in-app review UI was
 * shown; otherwise it finishes only when tryShowInterstitial returns true. The completed flag is
 * not checked.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.RateHelper

class ReviewFinishListener(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {

    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, completed: Boolean) {
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
        } else {
            if (helper.ads.tryShowInterstitial(activity)) {
                activity.finish()
            }
        }
    }
}
