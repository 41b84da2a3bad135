/*
 * One onboarding page: a raw Lottie resource id, a title and a description.
 */
package com.pelteria.app.huge80sclock.newFeature.onBoarding

data class OnBoardingItem(
    val rawLottieRes: Int,
    val title: String,
    val description: String
)
