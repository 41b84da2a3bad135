/*
 * Shows an app-open ad when the whole app comes back to the foreground, using process-wide
 * lifecycle callbacks rather than per-activity ones. onCreate registers this class as a
 * ProcessLifecycleOwner observer and builds the r instance. onStart and onStop set the shared
 * foreground flag, while onPause records a timestamp and a pause flag that onResume and onStop
 * both read. onResume passes through a chain of checks, the last being the registered
 * AppLifecycleListener, before it hands the activity held in b to OpenAdHelper, so
 * setAppLifecycleListener must be called before any ad can appear.
 */
package com.beldero.adhelper.core.open_ad

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.AdActivity
import com.beldero.adhelper.utils.isAnyAdOpen
import com.beldero.adhelper.utils.isAppForeground
import com.beldero.adhelper.utils.isInterstitialAdShow
import com.beldero.adhelper.utils.isOpenAdEnable
import com.beldero.adhelper.utils.setAnyAdOpen
import com.beldero.adhelper.utils.setAppForeground
import com.kgadsdk.q
import com.kgadsdk.r

open class AppOpenApplication : MultiDexApplication(), DefaultLifecycleObserver {

    /**
     * Null until setAppLifecycleListener is called, and while it is null onResume shows nothing.
     */
    private var mAppLifecycleListener: AppLifecycleListener? = null
    private var mOpenAdManager: r? = null
    private val TAG = "KGSDK-" + this.javaClass.simpleName
    /**
     * Threshold in milliseconds of elapsedRealtime, compared in onStop against the time since the
     * last pause.
     */
    private val mMinPauseDuration = 100
    private var mLastPauseTime: Long = 0L
    /**
     * Set by onPause; a resume that finds it true skips the ad and clears it.
     */
    private var isPause = false

    /**
     * Scans the running processes for the current pid and returns that process's name, or null
     * when the context is null or no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super so the base context is already attached when secondary dex files are
        // installed.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Observing the process lifecycle makes these callbacks fire for the app as a whole, not
        // for each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        mOpenAdManager = r(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        Log.i(TAG, "onPause: ")
        mLastPauseTime = SystemClock.elapsedRealtime()
        isPause = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        Log.i(TAG, "onResume oh")
        if (isOpenAdEnable()) {
            Log.i(TAG, "open ad enable")
            mAppLifecycleListener?.let { appLifecycleListener ->
                mOpenAdManager?.let { openAdManager ->
                    if (isAppForeground() && !isPause) {
                        Log.i(TAG, "app foreground and not paused")
                        val activity: Activity? = openAdManager.b
                        activity?.let {
                            // Skips the case where the visible activity is the Google Mobile Ads
                            // activity itself.
                            if (it !is AdActivity) {
                                // A set flag means this resume came from another ad closing, so
                                // the flag is consumed instead of showing a second ad.
                                if (isAnyAdOpen()) {
                                    setAnyAdOpen(false)
                                } else if (!isInterstitialAdShow()) {
                                    // The listener decides whether the open ad may be shown on this activity
                                    Log.i(TAG, "no interstitial")
                                    val showAd = appLifecycleListener.onResumeApp(it)
                                    if (showAd) {
                                        openAdManager.b?.let { openAdActivity ->
                                            OpenAdHelper.isShowOpenAd(
                                                openAdActivity,
                                                q(openAdManager)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when an earlier check failed, so a pause suppresses only one
                    // resume.
                    if (isPause) {
                        isPause = false
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        Log.i(TAG, "onStart: onAppForegrounded: ")
        setAppForeground(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        Log.i(TAG, "onStop: onAppBackgrounded: ")
        setAppForeground(false)
        // For example, a pause at 5000 and a stop at 5040 give 40, which is below 100, so the flag
        // is cleared and the next resume may show an ad; a stop at 5300 gives 300 and leaves the
        // flag set.
        val resumeElapsedTime = SystemClock.elapsedRealtime() - mLastPauseTime
        // A stop arriving right after a pause clears the pause flag
        if (resumeElapsedTime < mMinPauseDuration) {
            Log.e(TAG, "onStop: Reset Pause Flag")
            if (isPause) {
                isPause = false
            }
        }
    }

    fun setAppLifecycleListener(fAppLifecycleListener: AppLifecycleListener) {
        mAppLifecycleListener = fAppLifecycleListener
    }

    interface AppLifecycleListener {
        /**
         * Returning true lets the open ad be shown on the given activity.
         */
        fun onResumeApp(fCurrentActivity: Activity): Boolean
    }
}
