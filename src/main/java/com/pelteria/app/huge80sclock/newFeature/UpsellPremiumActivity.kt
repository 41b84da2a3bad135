/*
 * Shows an upsell screen offering a premium subscription through Google Play Billing or a timed
 * free trial unlocked by a rewarded video, and logs an analytics event at each step. onCreate
 * reads two JSON configs from SP, copies product id lists from App, builds the BillingClient with
 * this activity as purchase listener and wires the buttons. A buy tap runs doPaymentSubs, whose
 * results all reach onPurchasesUpdated; that method writes entitlement flags, acknowledges
 * purchases and shows a dialog that restarts the app. A finished video stores trial expiry times
 * and opens showEarnDialog, which leaves through onBackPressed.
 */
package com.pelteria.app.huge80sclock.newFeature

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import com.TryRoom_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.pelteria.app.huge80sclock.App
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.ActivityUpsellPremiumBinding
import com.pelteria.app.huge80sclock.fragments.PurchaseFragment
import com.pelteria.app.huge80sclock.model.OtherExtraConfig
import com.pelteria.app.huge80sclock.model.RewardConfigModal
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.NetworkUtils
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import com.google.gson.Gson
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.beldero.adhelper.core.InterstitialAdHelper
import com.beldero.adhelper.core.RewardVideoHelper
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate delivers new purchase
 * results to onPurchasesUpdated. doPaymentSubs also forwards its owned-subscription query there,
 * so new and existing purchases pass through the same flag-writing code.
 */
class UpsellPremiumActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * Raw SharedPreferences of the Preferences singleton, assigned in onCreate. Every trial
     * timestamp, entitlement flag and dialog text written by this screen goes through it, so it
     * has to be set before any button, ad or billing callback runs.
     */
    lateinit var SP: SharedPreferences
    /**
     * Stays false unless the stored otherExtraConfig JSON has premiumInterstitial set to true. It
     * gates both the ad loading in onCreate and the ad path in onBackPressed.
     */
    private var showInterstitialAD = false
    /**
     * Both locales are filled from CustomManager at the very start of onCreate, before the layout
     * is inflated.
     */
    private lateinit var locale: Locale
    private lateinit var localeForNumbers: Locale
    private val skuInt = 18
    /**
     * Product id lists are copied from App in onCreate. skuSubList holds the subscription ids
     * queried in doPaymentSubs. skuList and skuTitle are read in step, so the title at index j
     * belongs to the id at index j of skuList.
     */
    private lateinit var skuList: List<String>
    private lateinit var skuTitle: List<String>
    private lateinit var skuSubList: List<String>
    /**
     * Built once in onCreate with this activity as listener and pending purchases enabled; only
     * doPaymentSubs starts its connection.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Wrapper singleton read for isProUser and isIronSourceEnable; it is assigned in onCreate
     * before loadInterestialAds can read it.
     */
    private lateinit var preferences: Preferences
    private lateinit var binding: ActivityUpsellPremiumBinding
    /**
     * Trial length in hours. It is 24 unless a rewardConfig entry with productId "upsell_premium"
     * supplies another value. The same number fills the on-screen text, the expiry timestamps and
     * the earn dialog message, so all three agree.
     */
    var watchAdHour = 24

    /**
     * Runs only from onCreate when showInterstitialAD is true, and does nothing for pro users. It
     * logs the request event. When the IronSource flag is set, it builds a listener whose only
     * non-empty callback is the close handler and then calls TryRoom_2.DianePie.
     */
    private fun loadInterestialAds() {
        if (!preferences.isProUser) {
            val bundle = Bundle()
            val params: MutableMap<String, String> = HashMap()
            // Utils.event receives app_version both in a Bundle and in a map; the same pair is
            // built before every event in this file.
            bundle.putString("app_version", "7.6.4")
            params["app_version"] = "7.6.4"
            Utils.event(this@UpsellPremiumActivity, "interstitial_ad_requested", bundle, params)

            if (preferences.isIronSourceEnable) {

                val interstitialListener: InterstitialListener = object : InterstitialListener {
                    override fun onInterstitialAdLoadFailed(error: IronSourceError) {}
                    override fun onInterstitialAdReady() {}
                    override fun onInterstitialAdShowFailed(error: IronSourceError) {}
                    override fun onInterstitialAdClicked() {}

                    // Closing the interstitial logs the show event and then finishes this
                    // activity, so the ad ends the upsell screen as well.
                    override fun onInterstitialAdClosed() {
                        val bundle = Bundle()
                        val params: MutableMap<String, String> = HashMap()
                        bundle.putString("app_version", "7.6.4")
                        params["app_version"] = "7.6.4"
                        Utils.event(this@UpsellPremiumActivity, "interstitial_ad_show", bundle, params);
                        finish()
                    }

                    override fun onInterstitialAdOpened() {}
                    override fun onInterstitialAdShowSucceeded() {}
                }

                TryRoom_2.DianePie(
                )
            }
        }
    }

    /**
     * Logs the closed event on every call, including calls from the close icon and from the earn
     * dialog's OK button. For a non-pro user with showInterstitialAD set, the activity is finished
     * only inside the interstitial helper's callback; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        val eventBundle = Bundle()
        val eventParams: MutableMap<String, String> = HashMap()
        eventParams["app_version"] = "7.6.4"
        eventBundle.putString("app_version", "7.6.4")
        Utils.event(this, "frequent_usage_nudge_closed", eventBundle, eventParams)
        if (!preferences.isProUser &&
            showInterstitialAD
        ) {
            val bundle = Bundle()
            val params: MutableMap<String, String> = HashMap()
            bundle.putString("app_version", "7.6.4")
            params["app_version"] = "7.6.4"
            Utils.event(
                this@UpsellPremiumActivity,
                "upsell_premium_close", bundle, params
            )

            // The progress overlay is shown before the ad request and is hidden inside the
            // callback just before finish(), so it covers the screen while the app waits.
            binding.clAdProgressbar.visibility = View.VISIBLE

            if (false) {
                TryRoom_2.DianePie(
                )
            } else {
                // Because the condition above is false, this helper path is the one that runs.
                // isShowInterstitialAd gets false and a callback that logs the show event, hides
                // the overlay and finishes. super.onBackPressed is not called on this path.
                with(InterstitialAdHelper) { isShowInterstitialAd(false) {
                    run {
                        val bundle: Bundle = Bundle()
                        val params: MutableMap<String, String> = HashMap()
                        bundle.putString("app_version", "7.6.4")
                        params["app_version"] = "7.6.4"
                        Utils.event(this@UpsellPremiumActivity, "interstitial_ad_show", bundle, params)
                        binding.clAdProgressbar.visibility = View.GONE
                        finish()

                    }
                } }
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets up the locales, view binding and preferences in that order, then reads the configs,
     * fetches the product lists, builds the billing client and wires the buttons. preferences and
     * SP must be assigned before the config reads and before loadInterestialAds, since both use
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = CustomManager()
        locale = manager.setLanguage(this)
        localeForNumbers = manager.setLocaleForNumbers(this)

        binding = ActivityUpsellPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = Preferences.getInstance(this)
        SP = Preferences.getInstance(this).preferences
        // A missing key returns the "" default, so parsing is skipped and showInterstitialAD stays
        // false.
        val extraConfigJson = SP.getString("otherExtraConfig", "")!!
        if (extraConfigJson.isNotEmpty()) {
            val gson = Gson()
            val extraConfig = gson.fromJson(extraConfigJson, OtherExtraConfig::class.java)
            // premiumInterstitial is null when the JSON lacks the field, and null leaves the flag
            // false. For example, {"premiumInterstitial":true} turns it on.
            if (extraConfig.premiumInterstitial != null) {
                showInterstitialAD = extraConfig.premiumInterstitial
            }
        }

        if (showInterstitialAD) {
            loadInterestialAds()
        }
        val bundle = Bundle()
        val params: MutableMap<String, String> = HashMap()
        params["app_version"] = "7.6.4"
        bundle.putString("app_version", "7.6.4")
        Utils.event(this, "frequent_usage_nudge_viewed", bundle, params)
        // Scans rewardsList for the first entry whose productId is "upsell_premium" and takes its
        // rewardedAd as the trial hours. For example, rewardedAd 48 makes watchAdHour 48. With no
        // stored config or no match, the default 24 stays.
        val rewardConfigJson = SP.getString("rewardConfig", "")!!
        if (rewardConfigJson.isNotEmpty()) {
            val gson = Gson()
            val config = gson.fromJson(rewardConfigJson, RewardConfigModal::class.java)
            for (rewardConfig in config.rewardsList) {
                if (rewardConfig.productId == "upsell_premium") {
                    watchAdHour = rewardConfig.rewardedAd
                    break
                }
            }
        }
        val tempListFinal = App.getInstance().skuPriceInAppList
        val priceSubTempList = App.getInstance().skuPriceSubList
        // The lists come from the App singleton, so they have to be filled there before this
        // screen opens; an empty skuSubList gives the subscription query nothing to ask for.
        skuList = App.getInstance().skuList
        skuTitle = App.getInstance().skuTitle
        skuSubList = App.getInstance().skuSubList
        // Building the client does not connect it; each buy tap connects through doPaymentSubs.
        billingClient = BillingClient.newBuilder(this).setListener(this)
            .enablePendingPurchases().build()

        // watch_ads_txt is a format string that receives the trial hours, such as 24.
        binding.watchTxt.text = String.format(getString(R.string.watch_ads_txt), watchAdHour)

        // Routed through onBackPressed, so closing by the icon logs the same event and gets the
        // same interstitial handling as the back key.
        binding.icClose.setOnClickListener {
            onBackPressed()
        }

        binding.buyBtn.setOnClickListener {
            // Without a network, only the network dialog appears: no get_premium event is logged
            // and billing is not started.
            if (NetworkUtils.isNetworkAvailable(this)) {
                val bundle = Bundle()
                val params: MutableMap<String, String> = HashMap()
                params["app_version"] = "7.6.4"
                bundle.putString("app_version", "7.6.4")
                Utils.event(
                    this, "frequent_usage_nudge_get_premium", bundle,
                    params
                )
                doPaymentSubs()
            } else {
                NetworkUtils.networkDialog(this)
            }
        }
        // The watched_ad event is logged on tap, before the video's outcome is known.
        binding.tryFreeBtn.setOnClickListener {
            val bundle = Bundle()
            val params: MutableMap<String, String> = HashMap()
            params["app_version"] = "7.6.4"
            bundle.putString("app_version", "7.6.4")
            Utils.event(
                this, "frequent_usage_nudge_watched_ad", bundle,
                params
            )
            with(RewardVideoHelper) { showRewardVideoAd {
                // Only a true result from the helper grants the trial; a false result leaves all
                // stored values unchanged.
                if (it) {
                    // Expiry is the current time plus watchAdHour hours. Calendar.add rolls the
                    // date, so 22:00 plus 24 hours gives 22:00 on the next day, and plus 48 gives
                    // 22:00 two days later.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar.add(Calendar.HOUR_OF_DAY, watchAdHour)

                    // The same expiry is stored under eight feature keys ending in _one_day. Each
                    // line opens its own editor and applies it separately.
                    SP.edit().putLong("battery_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("burn_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("floating_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("widget_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("notteMethod_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("schedule_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("size_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("wallpaper_one_day", calendar.timeInMillis).apply()

                    // The matching _just_ended flags for the same eight names are all set true
                    // along with the timestamps.
                    SP.edit().putBoolean("battery_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("burn_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("floating_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("widget_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("notteMethod_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("schedule_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("size_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("wallpaper_one_day_just_ended", true).apply()

                    // quick_trial gets the same expiry, and showExtendDialog is set before the
                    // confirmation dialog appears.
                    SP.edit().putLong("quick_trial", calendar.timeInMillis).apply()

                    SP.edit().putBoolean("showExtendDialog", true).apply()

                    showEarnDialog()
                }
            } }


        }
    }

    /**
     * Shows a confirmation that back or outside taps cannot dismiss, with free_trial_activate
     * formatted with watchAdHour. Its OK button stores restartActivity and refreshing_activity as
     * true and then calls onBackPressed. Leaving after a trial therefore logs the closed event and
     * may still show an interstitial to a non-pro user.
     */
    fun showEarnDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.PreferencesTheme)
        builder.setTitle(R.string.try_for_free)
        builder.setCancelable(false)
        val msg = resources.getString(R.string.free_trial_activate)
        val finalMsg = String.format(msg, watchAdHour)
        builder.setMessage(finalMsg)
        builder.setPositiveButton(
            resources.getString(R.string.dialog_OK)
        ) { dialog, which ->
            dialog?.dismiss()
            SP.edit().putBoolean("restartActivity", true).apply()
            SP.edit().putBoolean("refreshing_activity", true).apply()
            onBackPressed()
        }

        builder.show()
    }

    /**
     * Shows a simple titled message dialog with the launcher icon and an OK button. Any exception
     * while building or showing it is caught and only logged. onPurchasesUpdated posts it to the
     * UI thread for the restore message.
     */
    fun alert(message: String) {
        try {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)

            builder.setIcon(R.mipmap.ic_launcher)

            builder.setTitle(getString(R.string.app_name))
            builder.setMessage(message)
            builder.setPositiveButton(getString(R.string.dialog_OK), null)
            Log.e("TAG", "Showing alert dialog: $message")
            val dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            Log.d("TAG", "alert: ")
            println("Alert not working")
        }
    }

    /**
     * Starts a new billing connection on every call and acts inside onBillingSetupFinished. An OK
     * result with a ready client queries the subscription details and the owned subscriptions. An
     * OK result with a client that is not ready shows the noData dialog. Any other response shows
     * the unavailable dialog.
     */
    fun doPaymentSubs() {
        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode: Int = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (billingClient.isReady) {
                        // Asks for the details of every id in skuSubList, typed as subscriptions.
                        val skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(
                            skuSubList
                        ).setType(
                            BillingClient.SkuType.SUBS
                        ).build()
                        billingClient.querySkuDetailsAsync(skuDetailsParams,
                            object : SkuDetailsResponseListener {
                                // Runs once the details query returns. A non-OK code shows the
                                // noData dialog and launches no purchase screen.
                                override fun onSkuDetailsResponse(
                                    billingResult: BillingResult,
                                    skuDetailsList: MutableList<SkuDetails>?
                                ) {
                                    // Process the result.
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        //presentiamo l'unico abbonamento
                                        var subInt = 0
                                        // Picks the returned entry whose sku equals the first
                                        // subscription id, defaulting to index 0. For example,
                                        // with skuSubList [a, b] and details returned as [b, a],
                                        // subInt becomes 1 and the flow is launched for a.
                                        for (i in skuSubList.indices) {
                                            if (skuDetailsList!![i].sku
                                                == skuSubList[0]
                                            ) {
                                                subInt = i
                                            }
                                        }
                                        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(
                                            skuDetailsList!![subInt]
                                        ).build()
                                        // The outcome of the purchase screen does not come back
                                        // here; the BillingClient reports it to onPurchasesUpdated
                                        // through the listener set in onCreate.
                                        billingClient.launchBillingFlow(
                                            this@UpsellPremiumActivity,
                                            flowParams
                                        )
                                    } else {
                                        println("querySkuDetailsAsync non OK Sub 8 $billingResult")
                                        val builder = androidx.appcompat.app.AlertDialog.Builder(
                                            this@UpsellPremiumActivity, R.style.PreferencesTheme
                                        )
                                        builder.setTitle(
                                            resources.getString(android.R.string.dialog_alert_title)
                                        )
                                        builder.setMessage(
                                            resources
                                                .getString(R.string.noData)
                                        )
                                        builder.setPositiveButton(
                                            resources.getString(R.string.dialog_OK),
                                            null
                                        )
                                        builder.show()
                                    }

                                }
                            })
                        // Runs right after the details query is started, without waiting for it.
                        // It passes the owned subscriptions to onPurchasesUpdated, so an existing
                        // subscription gets its flags and acknowledgment even when the user buys
                        // nothing.
                        billingClient.queryPurchasesAsync(
                            BillingClient.SkuType.SUBS
                        ) { billingResult, list ->
                            this@UpsellPremiumActivity.onPurchasesUpdated(
                                billingResult,
                                list
                            )
                        }
                    } else {
                        // OK setup with a client that is not ready shows the same noData dialog as
                        // a failed details query.
                        println("billing not ready sub 9")
                        val builder = androidx.appcompat.app.AlertDialog.Builder(
                            this@UpsellPremiumActivity,
                            R.style.PreferencesTheme
                        )
                        builder.setTitle(resources.getString(android.R.string.dialog_alert_title))
                        builder.setMessage(resources.getString(R.string.noData))
                        builder.setPositiveButton(
                            resources.getString(R.string.dialog_OK),
                            null
                        )
                        builder.show()
                    }
                } else {
                    // On a failed setup, the unavailable message is formatted with the billing
                    // result's debugMessage. This branch builds the platform AlertDialog rather
                    // than the AppCompat one.
                    println("The BillingClient is not ready sub 10 " + billingResult.responseCode)
                    //Show not available dialog
                    val builder = AlertDialog.Builder(
                        this@UpsellPremiumActivity,
                        R.style.PreferencesTheme
                    )
                    builder.setTitle(resources.getString(android.R.string.dialog_alert_title))
                    builder.setMessage(
                        java.lang.String.format(
                            resources
                                .getString(R.string.unavailable), billingResult.debugMessage
                        )
                    )
                    builder.setPositiveButton(
                        resources.getString(R.string.dialog_OK),
                        null
                    )
                    builder.show()
                }
            }

            // A dropped connection is only logged; the next buy tap calls startConnection again.
            override fun onBillingServiceDisconnected() {
                println("onBillingServiceDisconnected Settings 11")
            }
        })
    }

    /**
     * Handles purchases from both the billing flow and the owned-subscription query; a null list
     * does nothing, whatever the response code. For each purchase it builds acknowledge params
     * from the purchase token and derives productId. An unacknowledged purchase first has its
     * flags written to SP. Both branches then call acknowledgePurchase and show a confirmation
     * dialog whose OK button restarts the app.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        if (list != null) {
            for (i in list.indices) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(list[i].purchaseToken)
                    .build()
                val productId = list[i].skus[i]
                println("productId nel onPurchasesUpdated $productId ${list[i].isAcknowledged}")
                if (!list[i].isAcknowledged) {
                    // The subscription flag becomes true only when productId contains
                    // huge_digital_clock_subscription and the state is PURCHASED. A pending state
                    // writes false, and so does any product id without that text.
                    if (productId.contains("huge_digital_clock_subscription")) {
                        if (list[i].purchaseState == Purchase.PurchaseState.PURCHASED) {
                            SP.edit().putBoolean("huge_digital_clock_subscription", true).apply()
                        } else {
                            SP.edit().putBoolean("huge_digital_clock_subscription", false).apply()
                        }
                    } else {
                        SP.edit().putBoolean("huge_digital_clock_subscription", false).apply()
                    }
                    // Any id found in App's skuList is stored as true under its own id as key,
                    // whatever its purchaseState.
                    for (j in App.getInstance().skuList.indices) {
                        if (App.getInstance().skuList[j] == productId) {
                            SP.edit().putBoolean(productId, true).apply()
                        }
                    }
                    //EXTRA SUB
                    if (productId.contains("purchase_premium_themes")) {
                        // Premium themes follow the same rule: true only for a PURCHASED id
                        // containing purchase_premium_themes, false otherwise.
                        if (list[i].purchaseState == Purchase.PurchaseState.PURCHASED) {
                            SP.edit().putBoolean("purchase_premium_themes", true).apply()
                        } else {
                            SP.edit().putBoolean("purchase_premium_themes", false).apply()
                        }
                    } else {
                        SP.edit().putBoolean("purchase_premium_themes", false).apply()
                    }
                    // For ITEM_ALREADY_OWNED, the whole list is scanned. A subscription entry sets
                    // ackSub and shows the restore message, and an entry matching productId sets
                    // ack. The alert is posted with runOnUiThread because it creates a dialog.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        for (j in list.indices) {
                            if (list[j].skus[j] == "huge_digital_clock_subscription") {
                                SP.edit().putBoolean("ackSub", true).apply()
                                runOnUiThread {
                                    alert("Your subscription has been restore successfully!")
                                }
                            }

                            if (list[j].skus[j] == productId) {
                                SP.edit().putBoolean("ack", true).apply()
                            }
                        }
                    }
                    println("acknowledgePurchaseParams $acknowledgePurchaseParams")
                    println("list.get(i).getPurchaseToken() " + list[i].purchaseToken)
                    // Acknowledge purchase and grant the item to the user
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        object : AcknowledgePurchaseResponseListener {
                            // The acknowledge response code is only printed; the dialogs below
                            // appear whatever it is, each posted through runOnUiThread.
                            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                                println("segnalo l'acquisto " + billingResult.responseCode)
                                //qui discrimino tra uno e l'altro
                                for (j in skuSubList.indices) {
                                    // A subscription id sets ackSub and shows the subscription
                                    // confirmation. Outside taps do not close that dialog, and its
                                    // OK button calls PurchaseFragment.triggerRebirth.
                                    if (skuSubList[j] == productId) {
                                        SP.edit().putBoolean("ackSub", true).apply()
                                        runOnUiThread {
                                            val builder = AlertDialog.Builder(
                                                this@UpsellPremiumActivity,
                                                R.style.PreferencesTheme
                                            )
                                            val dialogPurchase = builder.create()
                                            dialogPurchase
                                                .setCanceledOnTouchOutside(false)
                                            dialogPurchase.setTitle(
                                                resources.getString(R.string.purchaseDialog)
                                            )
                                            dialogPurchase
                                                .setMessage(
                                                    resources
                                                        .getString(R.string.purchaseDialogSubOk)
                                                )
                                            dialogPurchase.setButton(
                                                DialogInterface.BUTTON_POSITIVE,
                                                resources.getString(R.string.dialog_OK)
                                            ) { dialog, which ->
                                                PurchaseFragment.triggerRebirth(
                                                    this@UpsellPremiumActivity
                                                )
                                            }
                                            println("arrivo qui sub 6")
                                            dialogPurchase.show()
                                        }
                                    }
                                }

                                for (j in skuList.indices) {
                                    // An in-app id takes its title from skuTitle at the same index
                                    // and saves it as productTitle. The message reads that value
                                    // back, which works at once because apply updates the
                                    // in-memory values first. With the title "Gold", the message
                                    // is "Gold", a blank line, then purchaseDialogOk.
                                    if (skuList[j] == productId) {
                                        val purchaseProductTitle = skuTitle[j]
                                        println("arrivo qui 1 $purchaseProductTitle")
                                        SP.edit().putBoolean("ack", true).apply()
                                        SP.edit().putString(
                                            "productTitle",
                                            purchaseProductTitle
                                        ).apply()
                                        runOnUiThread {
                                            val builder = AlertDialog.Builder(
                                                this@UpsellPremiumActivity,
                                                R.style.PreferencesTheme
                                            )
                                            val dialogPurchase = builder.create()
                                            dialogPurchase
                                                .setCanceledOnTouchOutside(false)
                                            dialogPurchase.setTitle(
                                                resources.getString(R.string.purchaseDialog)
                                            )
                                            dialogPurchase
                                                .setMessage(
                                                    SP.getString("productTitle", "") + "\n\n" +
                                                            resources.getString(
                                                                R.string.purchaseDialogOk
                                                            )
                                                )
                                            dialogPurchase.setButton(
                                                DialogInterface.BUTTON_POSITIVE,
                                                resources.getString(R.string.dialog_OK)
                                            ) { dialog, which ->
                                                PurchaseFragment.triggerRebirth(
                                                    this@UpsellPremiumActivity
                                                )
                                            }
                                            dialogPurchase.show()
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    // Acknowledge purchase and grant the item to the user
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        object : AcknowledgePurchaseResponseListener {
                            // For an already acknowledged purchase, no entitlement flags are
                            // written. ackSub, ack and productTitle are still set, and the same
                            // confirmation dialogs are built directly inside this callback.
                            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                                println("segnalo l'acquisto " + billingResult.responseCode)
                                //qui discrimino tra uno e l'altro
                                for (j in skuSubList.indices) {
                                    if (skuSubList[j] == productId) {
                                        SP.edit().putBoolean("ackSub", true).apply()
                                        val builder = AlertDialog.Builder(
                                            this@UpsellPremiumActivity,
                                            R.style.PreferencesTheme
                                        )
                                        val dialogPurchase = builder.create()
                                        dialogPurchase
                                            .setCanceledOnTouchOutside(false)
                                        dialogPurchase.setTitle(
                                            resources.getString(R.string.purchaseDialog)
                                        )
                                        dialogPurchase
                                            .setMessage(
                                                resources.getString(
                                                    R.string.purchaseDialogSubOk
                                                )
                                            )
                                        dialogPurchase.setButton(
                                            DialogInterface.BUTTON_POSITIVE,
                                            resources.getString(R.string.dialog_OK)
                                        ) { dialog, which ->
                                            PurchaseFragment.triggerRebirth(
                                                this@UpsellPremiumActivity
                                            )
                                        }
                                        println("arrivo qui sub 6")
                                        dialogPurchase.show()
                                    }
                                }
                                // This is the same lookup as in the unacknowledged branch: the
                                // in-app title is stored and shown above purchaseDialogOk, and the
                                // OK button restarts the app.
                                for (j in skuList.indices) {
                                    if (skuList[j] == productId) {
                                        val purchaseProductTitle = skuTitle[j]
                                        println("arrivo qui 1 $purchaseProductTitle")
                                        SP.edit().putBoolean("ack", true).apply()
                                        SP.edit().putString(
                                            "productTitle",
                                            purchaseProductTitle
                                        ).apply()
                                        val builder = androidx.appcompat.app.AlertDialog.Builder(
                                            this@UpsellPremiumActivity,
                                            R.style.PreferencesTheme
                                        )
                                        val dialogPurchase = builder.create()
                                        dialogPurchase
                                            .setCanceledOnTouchOutside(false)
                                        dialogPurchase.setTitle(
                                            resources.getString(R.string.purchaseDialog)
                                        )
                                        dialogPurchase
                                            .setMessage(
                                                SP.getString("productTitle", "") + "\n\n" +
                                                        resources.getString(
                                                            R.string.purchaseDialogOk
                                                        )
                                            )
                                        dialogPurchase.setButton(
                                            DialogInterface.BUTTON_POSITIVE,
                                            resources.getString(R.string.dialog_OK)
                                        ) { dialog, which ->
                                            PurchaseFragment.triggerRebirth(
                                                this@UpsellPremiumActivity
                                            )
                                        }
                                        dialogPurchase.show()
                                    }
                                }
                            }
                        })
                }
            }
        }
    }
}
