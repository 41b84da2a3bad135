// Stand-in for com.beldero.adhelper.core.NativeAdvancedModelHelper (vendor native ad loader). No native
// ad ever loads here: the result is false, delivered later on the main thread as a failed load would
// be, and the container is left as it is.
package com.beldero.adhelper.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.beldero.adhelper.utils.NativeAdsSize

class NativeAdvancedModelHelper(activity: Activity) {
    fun loadNativeAdvancedAd(
        size: NativeAdsSize,
        count: Int,
        container: FrameLayout,
        onResult: (Boolean) -> Unit
    ) {
        Handler(Looper.getMainLooper()).post { onResult(false) }
    }
}
