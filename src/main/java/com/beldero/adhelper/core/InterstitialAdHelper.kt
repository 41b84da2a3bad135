/*
 * Keeps one process-wide stack of interstitial ads, keyed by ad unit id, and refills it from a
 * cache. loadInterstitialAd does one of two things. With two or more ads stacked, it reports
 * success at once. Otherwise it moves a lone remaining ad into backupAd and launches an IO
 * coroutine that rebuilds the stack from cachedAds. isShowInterstitialAd pops the top ad or
 * consumes the backup, starts another load, and routes the caller's close callback through
 * CloseCallbackListener. safeLoadInterstitialAd postpones a load until isSafeToPerformFetch
 * reports true, checking once a second for up to seven seconds. All of this state lives in the
 * object, so every caller shares the same stack, backup and listener.
 */
package com.beldero.adhelper.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.AdShowHook
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.beldero.adhelper.utils.admob_interstitial_ad_id
import com.beldero.adhelper.utils.interstitialAdShow
import com.beldero.adhelper.utils.isSafeToPerformFetch
import com.kgadsdk.Either
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object InterstitialAdHelper {
    private val logTag = "KGSDK-${this::class.java.simpleName}"
    /**
     * The plain Job is not a supervisor, so a child coroutine that throws cancels the scope and
     * every later launch in it.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Maps each unit id to its ad. restoreCachedAds reads and then empties it, and it is also
     * emptied whenever an ad closes.
     */
    private val cachedAds = ConcurrentHashMap<String, InterstitialAd>()
    /**
     * The last element is the top. Shows pop with removeLast while restoreCachedAds pushes with
     * addFirst. For ids [A, B, C], all cached, the deque becomes [C, B, A], so A is popped first.
     */
    private val adStack = ArrayDeque<Pair<String, InterstitialAd>>()
    /**
     * Set when the refill coroutine starts and cleared at the end of restoreCachedAds, so a load
     * call made during a refill returns without launching another.
     */
    private var isRequesting = false
    private var backupAd: InterstitialAd? = null // used when the stack is empty on show

    private var closeListener: CloseCallbackListener? = null

    fun loadInterstitialAd(context: Context, onAdLoaded: () -> Unit) {
        // With, for example, 3 ads stacked, the callback fires immediately and no refill is
        // started.
        if (adStack.size > 1) {
            Log.d(logTag, "adStack stock size -> ${adStack.size}, not loading more...")
            onAdLoaded()
            return
        }
        // Request more ads only when at most one ad is left in the stack
        if (adStack.size == 1) {
            // The single ad is moved out first because restoreCachedAds clears adStack, and
            // keeping it in the stack would lose it.
            Log.d(logTag, "just one ad in stock, assigning it to backup and initiating batch request")
            backupAd = adStack.removeLast().second
        }
        // Only onAdLoaded, onAdFailed and onAdClosed have bodies. onAdLoaded forwards to the
        // caller's callback.
        val adsListener = object : AdMobAdsListener {
            override fun onNativeOrBannerAdLoaded(nativeOrBannerAd: Either<NativeAd, AdManagerAdView>) {
                // Do nothing
            }

            override fun onRewardVideoAdLoaded(rewardedAd: RewardedAd) {
                // Do nothing
            }

            override fun onRewardInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                // Do nothing
            }

            override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
                // do nothing
            }

            override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {
                // do nothing
            }

            override fun onAdImpression(adIndex: Int, stackIndex: Int, unitStack: String) {
                // do nothing
            }

            override fun onStartToLoadRewardedInterstitialAd() {
                // do nothing
            }

            override fun onStartToLoadRewardVideoAd() {
                // do nothing
            }

            override fun onUserEarnedReward(isSuccess: Boolean) {
                // do nothing
            }

            override fun onRewardedAdClosed(isFinished: Boolean) {
                // do nothing
            }

            override fun onAdLoaded() {
                onAdLoaded.invoke()
            }

            override fun onAdFailed() {

            }

            // Closing drops every cached ad and hands control to the current close listener, which
            // resets interstitialAdShow and runs the caller's callback.
            override fun onAdClosed(isFinished: Boolean) {
                cachedAds.clear()
                closeListener?.onAdsCleared()
            }
        }

        // This check comes after the size checks, so the last ad still moves into backupAd even
        // when a refill is already running.
        if (isRequesting) {
            Log.d(logTag, "ongoing request, terminating this load call")
            return
        }
        // Success is reported only when the rebuilt stack is non-empty, and that callback runs on
        // an IO thread, not the caller's.
        scope.launch {
            isRequesting = true
            restoreCachedAds(adsListener)
            if (adStack.isNotEmpty()) adsListener.onAdLoaded()
        }
    }

    /**
     * Pushes each id of admob_interstitial_ad_id that has a cached ad, skips the rest, then
     * empties the cache and clears isRequesting. An empty result is reported through onAdFailed.
     */
    private fun restoreCachedAds(listener: AdMobAdsListener) {
        adStack.clear()
        admob_interstitial_ad_id.forEach {
            if (cachedAds.containsKey(it)) {
                cachedAds[it]?.let { ad ->
                    adStack.addFirst(it to ad)
                }
            }
        }
        // Once moved, the ads exist only in the stack, so a later refill cannot restore them a
        // second time.
        cachedAds.clear()
        isRequesting = false
        if (adStack.isEmpty()) {
            listener.onAdFailed()
        }
    }


    /**
     * Invokes the caller's callback once the shown ad is closed
     */
    private class CloseCallbackListener(private val callback: () -> Unit) : AdMobAdsListener {
        override fun onUserEarnedReward(isSuccess: Boolean) {}

        override fun onStartToLoadRewardedInterstitialAd() {}

        override fun onStartToLoadRewardVideoAd() {}

        override fun onNativeOrBannerAdLoaded(nativeOrBannerAd: Either<NativeAd, AdManagerAdView>) {}

        override fun onRewardVideoAdLoaded(rewardedAd: RewardedAd) {}

        override fun onRewardInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {}

        override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {}

        override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {}

        override fun onRewardedAdClosed(isFinished: Boolean) {}

        override fun onAdImpression(adIndex: Int, stackIndex: Int, unitStack: String) {

        }

        override fun onAdLoaded() {

        }

        override fun onAdFailed() {
        }

        /**
         * Resets the shared interstitialAdShow flag before handing control back to the caller's
         * callback.
         */
        override fun onAdClosed(isFinished: Boolean) {
            Log.i(
                logTag,
                "onAdClosed called inside show... invoking UI level ad close: "
            )
            interstitialAdShow = false
            callback()
        }
    }

    /**
     * Each call replaces the shared closeListener, so only the most recent caller's callback runs
     * on close. isBackAds is not read.
     */
    fun FragmentActivity.isShowInterstitialAd(
        isBackAds: Boolean, onAdClosed: () -> Unit
    ) {
        closeListener = CloseCallbackListener(onAdClosed)
        Log.d(logTag, "showing ad from stack current size before popping -> ${adStack.size}")
        // When the stack is empty, the backup is consumed if present. Otherwise the close callback
        // runs at once with false, so the caller is not left waiting.
        if (adStack.isEmpty()) {
            backupAd?.let {
                AdShowHook.onShowAd()
                // The backup is shown once; clearing it lets the next load see that no ad is held.
                backupAd = null
            } ?: run {
                closeListener?.onAdClosed(false)
            }
        } else {
            // Popping then reloading: if 2 ads were stacked, 1 remains, so the load moves it to
            // backupAd and rebuilds the stack from the cache.
            val ad = adStack.removeLast()
            Log.d(logTag, "interstitial ad popped for unit id ---> ${ad.first}")
            loadInterstitialAd(this) {}
            AdShowHook.onShowAd()
        }
    }


    /**
     * Automatically load the next ad when safe request conditions are met
     */
    fun safeLoadInterstitialAd(fContext: Context, onAdLoaded: () -> Unit) {
        // Each call starts its own independent timer.
        val safeFetchTimer = SafeFetchTimer(fContext, onAdLoaded)
        safeFetchTimer.start()
    }

    private class SafeFetchTimer(
        private val context: Context,
        private val onAdLoaded: () -> Unit
    ) :
        CountDownTimer(7000L, 1000L) {
        /**
         * CountDownTimer delivers its first tick right after start. Once the check passes, the
         * load runs and the timer is cancelled, so at most one load comes from each timer.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (isSafeToPerformFetch()) {
                Log.d(logTag, "safe now....")
                loadInterstitialAd(context, onAdLoaded)
                cancel()
            } else Log.d(logTag, "not safe yet....")
        }

        /**
         * Reached only if no tick found it safe within seven seconds, in which case no load is
         * made.
         */
        override fun onFinish() {
            Log.i(logTag, "wont be safe, lol...")
        }
    }
}
