/*
 * Runs the settings screen and can show an interstitial ad when the user leaves it. onCreate
 * inflates the layout, applies the language and gets the shared preferences. It also hands a
 * context to the billing view model, reads a JSON config that decides whether the back-press ad is
 * enabled, and starts loading the ad. onBackPressed either shows the loaded ad or leaves normally;
 * when a shown ad is dismissed or fails, postAdShow logs an event, hides the progress overlay and
 * finishes the activity. onResume acts on flags set elsewhere: a refresh flag recreates the
 * screen, and a static flag starts the floating clock service once overlay permission is granted.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.PinkiePie
import com.pelteria.app.huge80sclock.FloatingClockService
import com.pelteria.app.huge80sclock.databinding.ActivityNewSettingBinding
import com.pelteria.app.huge80sclock.model.OtherExtraConfig
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

class NewSettingActivity : AppCompatActivity() {
    /**
     * Stays false unless the stored config has a non-null settingInterstitial field; only then can
     * a back press show an ad.
     */
    private var showInterstitialAD = false;
    val playBillingSharedViewModel: PlayBillingSharedViewModel by viewModels()

    private lateinit var SP: SharedPreferences

    private lateinit var binding: ActivityNewSettingBinding

    private lateinit var preferences: Preferences
    /**
     * Set by the load callback and cleared after the ad is dismissed or fails to show; while it is
     * null, a back press exits directly.
     */
    var mInterstitialAd: InterstitialAd? = null

    var backCount = 0

    /**
     * The ad path needs all three conditions: not a pro user, backCount at 0 and the config flag
     * on. In every other case, or when no ad has loaded, the normal back behaviour runs.
     */
    override fun onBackPressed() {
        if (!preferences.isProUser && backCount == 0 && showInterstitialAD) {
            var bundle = Bundle()
            val params: MutableMap<String, String> = HashMap()
            bundle.putString("app_version", "7.7.5")
            params["app_version"] = "7.7.5"
            Utils.event(this, "setting_back_button_abtest", bundle, params)
            // The overlay is shown before the ad, and postAdShow hides it again when the ad closes
            // or fails to show.
            binding.clAdProgressbar.visibility = View.VISIBLE


            if (mInterstitialAd != null) {
                // The activity is not finished here; finish() runs later in postAdShow, from the
                // ad's callback.
                mInterstitialAd?.show(this@NewSettingActivity)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSettingBinding.inflate(layoutInflater)
        CustomManager().setLanguage(this)
        setContentView(binding.root)

        preferences = Preferences.getInstance(this)
        // The raw SharedPreferences behind the same Preferences singleton, needed for the config
        // string read below.
        SP = Preferences.getInstance(this).preferences

        // Sets the view model's lateinit SharedPreferences field, so this must run before anything
        // in the view model reads it.
        playBillingSharedViewModel.initializeBilling(this)
        // A missing key returns the default, so the JSON parse below is skipped and the ad flag
        // stays false.
        val otherExtraConfigString = SP.getString("otherExtraConfig", "")!!

        if (otherExtraConfigString.isNotEmpty()) {
            val gson = Gson()
            val otherExtraConfig =
                gson.fromJson(otherExtraConfigString, OtherExtraConfig::class.java)

            // For example, a stored {"settingInterstitial":true} turns the back-press ad on; if
            // the field is absent it stays null and the flag keeps its false value.
            val gotShowInterstitialAD = otherExtraConfig?.settingInterstitial

            if (otherExtraConfig != null && gotShowInterstitialAD != null) {
                showInterstitialAD = gotShowInterstitialAD
            }
        }

        // The ad is loaded whatever the flag or pro status; both are checked only on back press.
        loadInterstitialAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before recreate() so the new instance does not recreate itself again
        // in its own onResume.
        if (preferences.getBoolean("refresh")) {
            preferences.putBoolean("refresh", false)
            recreate()
        }

        // The service starts only when the bottom sheet asked for it and overlay permission is
        // granted; clearing the flag first makes this happen at most once per request.
        if (Settings.canDrawOverlays(this) && TopFeatureBottomSheet.startFloatingService) {
            TopFeatureBottomSheet.startFloatingService = false
            this.startService(
                Intent(
                    this,
                    FloatingClockService::class.java
                )
            )
        }
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // The ad unit id comes from preferences; if loading fails, mInterstitialAd stays null and
        // a back press falls through to the default behaviour.
        InterstitialAd.load(
            this,
            preferences.interstitialAdUnit,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@NewSettingActivity.mInterstitialAd = interstitialAd
                    mInterstitialAd.let {
                        it?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {

                            }

                            // Both dismissal and a show failure end the screen through postAdShow
                            // and drop the ad object.
                            override fun onAdDismissedFullScreenContent() {
                                postAdShow()
                                mInterstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                postAdShow()
                                mInterstitialAd = null
                            }

                            override fun onAdImpression() {

                            }

                            override fun onAdShowedFullScreenContent() {

                            }
                        }
                    }
                    mInterstitialAd?.onPaidEventListener =
                        OnPaidEventListener {
                            val singularAdData =
                                SingularAdData("AdMob", it.currencyCode, it.valueMicros / 1000000.0)
                            Singular.adRevenue(singularAdData)
                        }
                }

                override fun onAdFailedToLoad(ad: LoadAdError) {

                    mInterstitialAd = null
                }
            })
    }

    /**
     * Called from the ad callbacks; finishing here completes the back navigation that
     * onBackPressed held back while the ad was showing.
     */
    fun postAdShow(){
        val bundle = Bundle()
        val params: MutableMap<String, String> = HashMap()
        bundle.putString("app_version", "7.7.5")
        params["app_version"] = "7.7.5"
        Utils.event(this, "interstitial_ad_show", bundle, params)
        binding.clAdProgressbar.visibility = View.GONE
        finish()
    }
}
