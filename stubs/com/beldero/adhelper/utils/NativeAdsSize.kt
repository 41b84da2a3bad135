// Stand-in for com.beldero.adhelper.utils.NativeAdsSize (vendor ad helper): the native ad layouts.
package com.beldero.adhelper.utils

enum class NativeAdsSize {
    Big,
    Medium
}
