/*
 * Keeps a small in-memory pool of rewarded ads for a set of unit ids and answers load and show
 * requests from it. Batch loads run on an IO coroutine, and when one finishes, onBatchLoadFinished
 * rebuilds adStack from loadedAds and releases any pending LoadCallback. setUpRewardAdListeners
 * reports readiness in one of three ways: at once, through a LoadCallback, or through a polling
 * LoadTimeoutTimer. setupCallbackDone lets a LoadCallback answer at most once per setup.
 * showRewardVideoAd takes the top of adStack, falls back to backupAd, and refills the pool through
 * loadRewardAds, with all state held in this single object.
 */
package com.beldero.adhelper.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.AdShowHook
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.beldero.adhelper.utils.admob_reward_video_ad_id
import com.beldero.adhelper.utils.isSafeToPerformFetch
import com.beldero.adhelper.utils.wasAPISuccessful
import com.kgadsdk.NativeOrBannerAd
import com.kgadsdk.TimestampUtils
import com.kgadsdk.loadRewardedAdBatch
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RewardVideoHelper {
    /**
     * Set by safeLoadRewardVideoAd; while it is true, later calls start no further FetchWaitTimer.
     */
    private var fetchScheduled: Boolean = false
    private val TAG: String = "KGSDK-" + "RewardVideoHelper"
    /**
     * Holds the ads from the last batch, keyed by unit id. onBatchLoadFinished copies those whose
     * key is in admob_reward_video_ad_id into adStack and then clears this map, so ads under any
     * other key are dropped.
     */
    internal val loadedAds: ConcurrentHashMap<String, RewardedAd> = ConcurrentHashMap()
    /**
     * Pending setup listener, used only when a batch is running and no backup exists;
     * onBatchLoadFinished calls it and then sets it back to null.
     */
    private var loadListener: LoadCallback? = null
    private var showListener: ShowCallback? = null
    /**
     * Cleared at each show request and set by either reward listener; ShowCallback reads it when
     * the ad closes.
     */
    private var rewardEarned: Boolean = false
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Checked to avoid starting a second batch and to tell setup whether a load is in flight;
     * onBatchLoadFinished resets it to false.
     */
    internal var requestOngoing = false
    /**
     * Pool of ready ads paired with their unit ids; the end of the deque is the top and is read
     * with removeLast.
     */
    private val adStack = ArrayDeque<Pair<String, RewardedAd>>()
    /**
     * Single spare ad, taken when the pool drops to exactly one, and used only once adStack is
     * empty.
     */
    private var backupAd: RewardedAd? = null
    /**
     * Reset at each setup and set after any answer given directly or through LoadCallback, so a
     * LoadCallback answers a setup at most once.
     */
    private var setupCallbackDone = false


    /**
     * Reports through a Bundle of diagnostics whether a rewarded ad is ready. With no batch
     * running, an empty pool with no backup starts a load plus a 10-second LoadTimeoutTimer;
     * otherwise onAdLoaded fires at once. With a batch running, a backup answers at once;
     * otherwise a LoadCallback waits for onBatchLoadFinished. The receiver is not read, and
     * mContext is the context passed to the load.
     */
    fun FragmentActivity.setUpRewardAdListeners(
        mContext: Context,
        onAdLoaded: (Bundle) -> Unit,
        onAdLoadFailed: (Bundle) -> Unit,
    ) {
        val listenerSetupTimeStamp = TimestampUtils.now()
        // Reset first so that a LoadCallback registered by this setup is able to answer.
        setupCallbackDone = false
        if (!requestOngoing) {
            Log.d(TAG, "")
            if (adStack.isEmpty() && backupAd == null) {
                loadRewardAds(mContext)
                Log.d(TAG, "no rewarded ad during setup listener, initiating call")
                // This path polls rather than registering a LoadCallback, so onBatchLoadFinished
                // does not notify this setup.
                LoadTimeoutTimer(onAdLoaded, listenerSetupTimeStamp, onAdLoadFailed).start()
            } else {
                // Every result Bundle carries the same keys: both timestamps, pool size, whether a
                // backup exists, inventory size, callback status and api_status, which is FAIL
                // whenever wasAPISuccessful is false.
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", listenerSetupTimeStamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean("is_backup_present", backupAd != null)
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_LOADED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoaded.invoke(params)
                setupCallbackDone = true
            }
        } else {
            if (backupAd != null) {
                Log.d(TAG, "request is ongoing but backup is present so we good")
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", listenerSetupTimeStamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean("is_backup_present", backupAd != null)
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_LOADED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoaded.invoke(params)
                setupCallbackDone = true
            } else {
                // Overwrites any earlier pending listener, so only the latest setup is answered by
                // onBatchLoadFinished.
                loadListener = LoadCallback(onAdLoadFailed, listenerSetupTimeStamp, onAdLoaded)
            }
        }
    }

    /**
     * Clears the reward flag and stores a new ShowCallback before an ad is picked, so an earlier
     * show's reward state is not reported for this one.
     */
    fun FragmentActivity.showRewardVideoAd(
        onUserEarnedReward: (Boolean) -> Unit,
    ) {
        rewardEarned = false
        showListener = ShowCallback(onUserEarnedReward)
        showStackedAd(this)
    }

    /**
     * Chooses in this order: the top of adStack, then backupAd, and if neither exists, it either
     * waits on a running batch or reports no reward at once. In the waiting case nothing is
     * invoked here, and the stored showListener stays in place.
     */
    private fun showStackedAd(context: Activity) {
        Log.d(TAG, "showing ad from stack current size before popping -> ${adStack.size}")
        if (adStack.isEmpty()) {
            if (backupAd != null) {
                val rewardListener = OnUserEarnedRewardListener(::markRewardEarned)
                AdShowHook.onShowRequested()
                // The backup is consumed, so the next request that finds the stack empty depends
                // on a fresh batch.
                backupAd = null
            } else {
                if (requestOngoing) {
                    Log.d(TAG, "on going request, let sdk cook")
                } else {
                    Log.d(
                        TAG,
                        "no ad in stack, backup ad is null, proceeding without reward"
                    )
                    // With nothing to show and no load running, the caller is told at once that no
                    // reward was earned (rewardEarned was cleared in showRewardVideoAd).
                    showListener?.onAdClosed(false)
                    loadRewardAds(context.applicationContext)
                }
            }
        } else {
            val rewardedAdPair = adStack.removeLast()
            Log.d(TAG, "rewarded ad popped for unit id ---> ${rewardedAdPair.first}")
            // Runs after the pop, so the remaining count decides the refill. With 2 ads, popping
            // leaves 1, which loadRewardAds moves to backupAd before starting a batch; with 3,
            // popping leaves 2 and no load starts.
            loadRewardAds(context.applicationContext)
            val adToShow = rewardedAdPair.second
            val rewardListener = OnUserEarnedRewardListener(::logRewardEarned)
            AdShowHook.onShowRequested()
        }
    }

    /**
     * Defers a load until isSafeToPerformFetch reports true, checking every half second for up to
     * 7 seconds through FetchWaitTimer.
     */
    fun safeLoadRewardVideoAd(fContext: Context) {
        if (fetchScheduled) {
            return
        }
        fetchScheduled = true
        FetchWaitTimer(fContext).start()
    }

    /**
     * Tops up the pool only when it holds fewer than two ads. With exactly one, that ad moves to
     * backupAd, replacing any existing backup, and this happens even if a batch is already
     * running. No batch starts while requestOngoing is true; otherwise the batch runs on the IO
     * scope.
     */
    private fun loadRewardAds(fContext: Context) {
        val stackSize = adStack.size
        if (stackSize > 1) {
            Log.d(
                TAG,
                "adStack stock size -> $stackSize, not loading more..."
            )
            return
        }
        if (stackSize == 1) {
            Log.d(
                TAG,
                "just one ad in stock, assigning it to backup and initiating batch request"
            )
            backupAd = adStack.removeLast().second
        }
        if (requestOngoing) {
            Log.d(TAG, "ongoing request, terminating this load call")
            return
        }
        scope.launch {
            fContext.loadRewardedAdBatch()
        }
    }

    // Rebuilds the ad stack from the units loaded in the last batch and notifies the setup listener.
    internal fun onBatchLoadFinished() {
        adStack.clear()
        for (unitId in admob_reward_video_ad_id) {
            if (loadedAds.containsKey(unitId)) {
                val ad = loadedAds[unitId]
                if (ad != null) {
                    // addFirst reverses the order: for ids [a, b, c] the deque ends as [c, b, a],
                    // and removeLast hands out a first, following the order of
                    // admob_reward_video_ad_id.
                    adStack.addFirst(Pair(unitId, ad))
                }
            }
        }
        loadedAds.clear()
        requestOngoing = false
        // When nothing is available, both calls below run. onAdFailed sets setupCallbackDone, so
        // the following onAdLoaded on the same LoadCallback does nothing.
        if (adStack.isEmpty() && backupAd == null) {
            loadListener?.onAdFailed()
        }
        loadListener?.onAdLoaded()
        loadListener = null
    }

    /**
     * Reward listener for the backup path; sets the flag without logging.
     */
    private fun markRewardEarned(rewardItem: RewardItem) {
        rewardEarned = true
    }

    /**
     * Reward listener for the stack path; sets the same flag as markRewardEarned and adds a log
     * line.
     */
    private fun logRewardEarned(rewardItem: RewardItem) {
        Log.d(TAG, "rewarded ad shown and reward has been earned, exiting with true...:)")
        rewardEarned = true
    }

    /**
     * Ticks every 500 ms for 7000 ms. The first tick that finds fetching safe loads and cancels;
     * if no tick does, the timer ends without loading.
     */
    private class FetchWaitTimer(private val context: Context) :
        CountDownTimer(7000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            if (isSafeToPerformFetch()) {
                Log.d(TAG, "safe now....")
                loadRewardAds(context)
                cancel()
            } else {
                Log.d(TAG, "not safe yet....")
            }
        }

        override fun onFinish() {
            Log.d(TAG, "countdown exceeded, won't be safe....")
        }
    }

    /**
     * Polls every 500 ms for 10 seconds after a setup that started a batch. A tick reports success
     * once the batch has ended and the stack is non-empty, then cancels. At the end, an empty
     * stack reports failure and a non-empty one success. It neither reads nor sets
     * setupCallbackDone, and its constructor order is success, timestamp, failure, unlike
     * LoadCallback.
     */
    private class LoadTimeoutTimer(
        private val onAdLoaded: (Bundle) -> Unit,
        private val setupTimestamp: String,
        private val onAdLoadFailed: (Bundle) -> Unit,
    ) : CountDownTimer(10000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            Log.d(TAG, "checking on repeat for rewarded stack preparation $millisUntilFinished")
            // Only adStack counts here; a backup alone never triggers success from a tick.
            if (!requestOngoing) {
                if (adStack.isNotEmpty()) {
                    val params = Bundle().apply {
                        putString("listener_setup_timestamp", setupTimestamp)
                        putString(
                            "callback_complete_timestamp",
                            TimestampUtils.now()
                        )
                        putInt("rewarded_ads_pool_size", adStack.size)
                        putBoolean("is_backup_present", backupAd != null)
                        putInt("units_in_inventory", admob_reward_video_ad_id.size)
                        putString("callback_status", "AD_LOADED")
                        putString("api_status", if (wasAPISuccessful) "SUCCESS" else "FAIL")
                    }
                    onAdLoaded.invoke(params)
                    Log.d(
                        TAG,
                        "affirmative on ad load, cancelling countdown and invoking success"
                    )
                    cancel()
                }
            }
        }

        override fun onFinish() {
            Log.d(TAG, "times up...")
            // onFinish runs only if no tick cancelled, so a non-empty stack here means no tick saw
            // a finished batch together with a non-empty stack.
            if (adStack.isEmpty()) {
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", setupTimestamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean(
                        "is_backup_present",
                        backupAd != null
                    )
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_FAILED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoadFailed.invoke(params)
                Log.d(TAG, "invoking fail")
            } else {
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", setupTimestamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean("is_backup_present", backupAd != null)
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_LOADED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoaded.invoke(params)
                Log.d(TAG, "invoking success on timeup, strange times indeed")
            }
        }
    }

    /**
     * Pending setup listener fired by onBatchLoadFinished. Each answer is skipped once
     * setupCallbackDone is true and sets it after running, so a setup gets one answer. Constructor
     * order is failure, timestamp, success, and the remaining overrides do nothing.
     */
    private class LoadCallback(
        private val onAdLoadFailed: (Bundle) -> Unit,
        private val setupTimestamp: String,
        private val onAdLoaded: (Bundle) -> Unit,
    ) : AdMobAdsListener {
        override fun onAdLoaded() {
            if (!setupCallbackDone) {
                Log.d(TAG, "going to invoke ad load success")
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", setupTimestamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean("is_backup_present", backupAd != null)
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_LOADED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoaded.invoke(params)
                setupCallbackDone = true
            }
        }

        override fun onAdFailed() {
            if (!setupCallbackDone) {
                Log.d(TAG, "going to invoke ad load failed")
                val params = Bundle().apply {
                    putString("listener_setup_timestamp", setupTimestamp)
                    putString(
                        "callback_complete_timestamp",
                        TimestampUtils.now()
                    )
                    putInt("rewarded_ads_pool_size", adStack.size)
                    putBoolean("is_backup_present", backupAd != null)
                    putInt("units_in_inventory", admob_reward_video_ad_id.size)
                    putString("callback_status", "AD_FAILED")
                    putString(
                        "api_status",
                        if (!wasAPISuccessful) "FAIL" else "SUCCESS"
                    )
                }
                onAdLoadFailed.invoke(params)
                setupCallbackDone = true
            }
        }

        override fun onAdImpression(position: Int, count: Int, unitStack: String) {

        }

        override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
        }

        override fun onRewardInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
        }

        override fun onRewardedAdClosed(rewarded: Boolean) {
        }

        override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {
        }

        override fun onNativeOrBannerAdLoaded(nativeOrBannerAd: NativeOrBannerAd<NativeAd, AdManagerAdView>) {
        }

        override fun onStartToLoadRewardVideoAd() {
        }

        override fun onStartToLoadRewardedInterstitialAd() {
        }

        override fun onRewardVideoAdLoaded(rewardedAd: RewardedAd) {
        }

        override fun onUserEarnedReward(earned: Boolean) {
        }

        override fun onAdClosed(closed: Boolean) {
        }
    }

    /**
     * Delivers rewardEarned when the ad is closed. That flag is set only by the reward listeners.
     */
    private class ShowCallback(private val onUserEarnedReward: (Boolean) -> Unit) :
        AdMobAdsListener {
        /**
         * The closed argument is ignored; the caller always receives rewardEarned as it stands at
         * close time.
         */
        override fun onAdClosed(closed: Boolean) {
            Log.d(TAG, "dismissal with earned status --->$rewardEarned")
            onUserEarnedReward.invoke(rewardEarned)
        }

        override fun onAdLoaded() {
        }

        override fun onAdFailed() {
        }

        override fun onAdImpression(position: Int, count: Int, unitStack: String) {
        }

        override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
        }

        override fun onRewardInterstitialAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
        }

        override fun onRewardedAdClosed(rewarded: Boolean) {
        }

        override fun onAppOpenAdLoaded(appOpenAd: AppOpenAd) {
        }

        override fun onNativeOrBannerAdLoaded(nativeOrBannerAd: NativeOrBannerAd<NativeAd, AdManagerAdView>) {
        }

        override fun onStartToLoadRewardVideoAd() {
        }

        override fun onStartToLoadRewardedInterstitialAd() {
        }

        override fun onRewardVideoAdLoaded(rewardedAd: RewardedAd) {
        }

        override fun onUserEarnedReward(earned: Boolean) {

        }
    }
}
