package com.beldero.adhelper.core

import android.content.Context
import kotlin.jvm.JvmStatic

object BeldeRoAdsConfig {
    /**
     * Lets Java callers use BeldeRoAdsConfig.with(context) without INSTANCE.
     */
    @JvmStatic
    fun with(fContext: Context) = SetAdsID(fContext)
}
