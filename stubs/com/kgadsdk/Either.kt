// Stand-in for com.kgadsdk.Either / NativeOrBannerAd (vendor ad SDK): one loaded ad, native or banner.
// No ad ever loads here, so none is made.
package com.kgadsdk

sealed class Either<out A, out B>

typealias NativeOrBannerAd<A, B> = Either<A, B>
