/*
 * Shows a bottom sheet listing features passed in by the caller, with two ways to keep using them:
 * buy a subscription through Play Billing, or watch a rewarded video ad for a free trial that
 * lasts a set number of hours. onCreateView reads the trial length from a JSON reward config in
 * shared preferences, loads product ids and titles from App, builds the BillingClient with this
 * fragment as its purchase listener, and wires the buttons. The buy button calls doPaymentSubs,
 * which connects, launches the subscription flow and also asks for purchases the user already
 * owns; both paths end in onPurchasesUpdated, which writes flags to preferences, acknowledges each
 * purchase and shows a confirmation dialog. The ad button writes one expiry timestamp for every
 * feature key, then calls showEarnDialog. SP, billingClient and skuSubList are set in
 * onCreateView, so button handlers and billing callbacks depend on it having run first.
 */
package com.pelteria.app.huge80sclock.newFeature

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.pelteria.app.huge80sclock.App
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.ExtendFeatureDialogBinding
import com.pelteria.app.huge80sclock.fragments.PurchaseFragment
import com.pelteria.app.huge80sclock.model.RewardConfigModal
import com.pelteria.app.huge80sclock.newFeature.adapter.ExpireDialogAdapter
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.NetworkUtils
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.beldero.adhelper.core.RewardVideoHelper
import java.util.Calendar
import java.util.Locale

/**
 * The constructor list holds the feature names that the adapter displays and that getList returns;
 * this fragment also receives purchase results as the BillingClient's PurchasesUpdatedListener.
 */
class ExpireDialog(list: ArrayList<String>) : BottomSheetDialogFragment(),
    PurchasesUpdatedListener {

    private lateinit var binding: ExtendFeatureDialogBinding
    private lateinit var adapter: ExpireDialogAdapter

    /**
     * Product ids taken from App in onCreateView; a purchase's id is matched against this list,
     * and the title at the same index in skuTitle names the product.
     */
    private lateinit var skuList: List<String>
    /**
     * Titles read by the same index as skuList, so the two lists must stay the same length and in
     * the same order.
     */
    private lateinit var skuTitle: List<String>
    /**
     * Holds one subscription id, read from GOLD_PLAN_ID in onCreateView. It is used both to query
     * product details and to recognise a subscription in the acknowledge listener.
     */
    private lateinit var skuSubList: MutableList<String>

    /**
     * Built in onCreateView with this fragment as listener, and ended in onDestroy; each
     * doPaymentSubs call starts a connection on it.
     */
    private lateinit var billingClient: BillingClient

    private lateinit var preferences: Preferences
    /**
     * Shared preferences from the Preferences singleton; every trial, purchase and acknowledge
     * flag in this fragment is written here.
     */
    lateinit var SP: SharedPreferences


    private lateinit var locale: Locale

    private lateinit var localeForNumbers: Locale

    private val skuInt = 18

    /**
     * Feature names passed to the constructor; shown through ExpireDialogAdapter and returned
     * unchanged by getList.
     */
    private val list = list

    /**
     * Trial length in hours. It defaults to 24 and is replaced in onCreateView by rewardedAd from
     * the config entry whose productId is upsell_premium. It fills the dialog message and sets the
     * expiry in the ad callback.
     */
    @SuppressLint("SimpleDateFormat")
    var watchAdHour = 24



    /**
     * Confirms that the trial has started. The dialog can't be cancelled, so the user must press
     * OK, which closes it and then dismisses this bottom sheet as well.
     */
    @SuppressLint("StringFormatMatches")
    fun showEarnDialog() {
        val alertDialog =
            androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.PreferencesTheme)

        alertDialog.setTitle(R.string.try_for_free)
        alertDialog.setCancelable(false)

        // free_trial_activate gets the hour count as its format argument, so with the default this
        // reads as a 24 hour trial.
        val string: String =
            resources.getString(R.string.free_trial_activate)
        val message = String.format(
            string,
            watchAdHour
        )


        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(
            resources.getString(R.string.dialog_OK)
        ) { dialog, _ ->
            dialog?.dismiss()
            // Both restart flags are stored before the sheet is dismissed; apply writes them to
            // memory at once and to disk in the background.
            SP.edit().putBoolean("restartActivity", true).apply()
            SP.edit().putBoolean("refreshing_activity", true).apply()
            dismiss()

        }
        alertDialog.show()

    }


    /**
     * Shows a plain message dialog with the app icon and name. The whole build sits in a try block
     * because requireContext throws IllegalStateException when the fragment is no longer attached;
     * in that case the failure is only logged.
     */
    fun alert(message: String) {
        try {
            val ab: androidx.appcompat.app.AlertDialog.Builder =
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
            ab.setIcon(R.mipmap.ic_launcher)
            ab.setTitle(getString(R.string.app_name))
            ab.setMessage(message)
            ab.setPositiveButton(getString(R.string.dialog_OK), null)
            Log.e("TAG", "Showing alert dialog: $message")
            ab.create().show()
        } catch (e: Exception) {
            Log.d("TAG", "alert: ")
            println("Alert not working")
        }
    }

    /**
     * Starts a new billing connection on each call; all further work happens in
     * onBillingSetupFinished once the connection answers.
     */
    fun doPaymentSubs() {

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {

                // A lost connection is only logged; nothing reconnects here, so the user has to
                // press the buy button again.
                println("onBillingServiceDisconnected Settings 11")
            }

            @SuppressLint("StringFormatMatches")

            /*
            We're calling queryPurchasesAsync to get the most up-to-date data from the Google Play cache.
            */
            override fun onBillingSetupFinished(billingResult: BillingResult) {


                // Three outcomes: setup OK and client ready leads to the product query; OK but not
                // ready shows the noData dialog; any other response code shows the unavailable
                // dialog with the library's debug message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // continue with executing your functions that use BillingClient
                    if (billingClient.isReady) {

                        // getting all prices of subscription products from server : STARTS

                        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(skuSubList)
                            .setType(BillingClient.SkuType.SUBS)
                            .build()

                        // The callback runs later with the details for the ids in skuSubList,
                        // asked for as subscriptions.
                        billingClient.querySkuDetailsAsync(
                            params
                        ) { billingResult, skuDetailsList ->
                            // Process the result.


                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // The loop looks for the entry whose sku equals the first
                                // subscription id. Its bound is skuSubList.size, which is 1 here,
                                // so only index 0 is checked, and flowParamsCountSub stays 0
                                // whether or not that entry matches.
                                var flowParamsCountSub = 0
                                var i = 0
                                var subCount = skuSubList.size
                                while (i < subCount) {
                                    if (skuDetailsList!![i].sku == skuSubList[0]) {
                                        flowParamsCountSub = i

                                    }
                                    i++
                                }
                                // The flow's result does not come back through responseCode; it
                                // arrives in onPurchasesUpdated, because this fragment was set as
                                // the client's listener.
                                val flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList!![flowParamsCountSub])
                                    .build()

                                val responseCode =
                                    billingClient.launchBillingFlow(requireActivity(), flowParams)
                            } else {
                                println("querySkuDetailsAsync non OK Sub 8 $billingResult")


                                // The query failed, so the same noData alert used for a client
                                // that isn't ready is shown instead of the purchase screen.
                                requireContext().let {
                                    androidx.appcompat.app.AlertDialog.Builder(
                                        it,
                                        R.style.PreferencesTheme
                                    )
                                }?.let {
                                    it.setTitle(resources.getString(android.R.string.dialog_alert_title))
                                    it.setMessage(resources.getString(R.string.noData))
                                    it.setPositiveButton(
                                        resources.getString(R.string.dialog_OK),
                                        null
                                    )
                                    it.show()
                                }

                            }

                        }


                        // Runs right after the details query is started, without waiting for the
                        // flow. Subscriptions the user already owns are handed to
                        // onPurchasesUpdated, so they get flagged and acknowledged the same way as
                        // new ones.
                        billingClient.queryPurchasesAsync(
                            BillingClient.SkuType.SUBS
                        ) { billingResult, list ->
                            onPurchasesUpdated(billingResult, list)
                        }

                        // getting all prices of subscription products from server : ENDS


                    } else {


                        println("billing not ready sub 9")


                        requireContext().let {
                            androidx.appcompat.app.AlertDialog.Builder(
                                it,
                                R.style.PreferencesTheme
                            )
                        }?.let {
                            it.setTitle(resources.getString(android.R.string.dialog_alert_title))
                            it.setMessage(resources.getString(R.string.noData))
                            it.setPositiveButton(
                                resources.getString(R.string.dialog_OK),
                                null
                            )
                            it.show()
                        }

                    }
                } else {
                    println("The BillingClient is not ready sub 10 " + billingResult.responseCode)
                    // Built with the platform AlertDialog rather than the appcompat one used for
                    // the other alerts; the unavailable string gets the debug message as its
                    // argument.
                    val alert = AlertDialog.Builder(requireContext(), R.style.PreferencesTheme)
                    alert.setTitle(resources.getString(android.R.string.dialog_alert_title))
                    val msg: String =
                        resources.getString(R.string.unavailable)
                    val message = String.format(msg, billingResult.debugMessage)
                    alert.setMessage(message)
                    alert.setPositiveButton(resources.getString(R.string.dialog_OK), null)
                    alert.show()
                }
            }
        })

    }

    /**
     * Returns the same list the fragment was built with, not a copy.
     */
    fun getList(): ArrayList<String> {
        return list
    }


    /**
     * Builds the view and sets up all state that the button handlers and billing callbacks read,
     * so it must run before any of them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Applies the app's chosen language and number locale for this context before the layout
        // is inflated.
        val manager = CustomManager()
        locale = manager.setLanguage(requireContext())
        localeForNumbers = manager.setLocaleForNumbers(requireContext())

        binding = ExtendFeatureDialogBinding.inflate(layoutInflater)

        adapter = ExpireDialogAdapter(list)
        binding.featureRemoveRv.adapter = adapter

        // Logs that the sheet was shown; the app_version value goes into both the Bundle and the
        // map passed to Utils.event.
        val viewedBundle = Bundle()
        val viewedMap: MutableMap<String, String> = HashMap()
        viewedMap["app_version"] = "7.6.4"
        viewedBundle.putString("app_version", "7.6.4")
        Utils.event(context, "extend_feature_usage_nudge_viewed", viewedBundle, viewedMap)


        preferences = Preferences.getInstance(requireContext())
        SP = Preferences.getInstance(
            requireContext()
        ).preferences


        // An empty default means no reward config is stored, and watchAdHour then keeps 24.
        val rewardConfig = SP.getString("rewardConfig", "")!!

        if (rewardConfig.isNotEmpty()) {

            val rewardConfigModal = Gson().fromJson(rewardConfig, RewardConfigModal::class.java)

            // Only the first entry whose productId is upsell_premium counts, because of the break.
            // For example, a rewardedAd of 48 on that entry makes the trial last 48 hours.
            for (i in rewardConfigModal.rewardsList.indices) {

                if (rewardConfigModal.rewardsList[i].productId == "upsell_premium") {

                    watchAdHour = rewardConfigModal.rewardsList[i].rewardedAd
                    break

                }
            }
        }

        val skuPriceInAppList = App.getInstance().skuPriceInAppList
        val skuPriceSubList = App.getInstance().skuPriceSubList
        // Both lists come from App so that purchase matching uses the same ids and titles as the
        // rest of the app.
        skuList = App.getInstance().skuList
        skuTitle = App.getInstance().skuTitle
        // A single id, taken from GOLD_PLAN_ID or the monthly default when that key is missing.
        skuSubList = mutableListOf(
            SP.getString(
                "GOLD_PLAN_ID",
                "monthly_subscription_all_iap"
            )!!
        )


        // The billing library requires enablePendingPurchases before build, or build throws.
        // Passing this fragment as listener sends every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Logs the close event before dismissing, so it is recorded even though the sheet goes
        // away right after.
        binding.icClose.setOnClickListener {
            val bundle = Bundle()
            val map: MutableMap<String, String> = HashMap()
            map["app_version"] = "7.6.4"
            bundle.putString("app_version", "7.6.4")
            Utils.event(context, "extend_feature_nudge_closed", bundle, map)
            dismiss()
        }

        // The network check comes first; with no connection only the network dialog appears and no
        // billing connection is started.
        binding.buyBtn.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                val bundle = Bundle()
                val map: MutableMap<String, String> = HashMap()
                map["app_version"] = "7.6.4"
                bundle.putString("app_version", "7.6.4")
                Utils.event(context, "extend_feature_nudge_get_premium", bundle, map)
                doPaymentSubs()
            } else {
                NetworkUtils.networkDialog(requireContext())
            }
        }

        // The event is logged when the button is pressed, before the ad loads, so it counts
        // attempts whether or not a reward follows.
        binding.tryFreeBtn.setOnClickListener {

            val bundle = Bundle()
            val map: MutableMap<String, String> = HashMap()
            map["app_version"] = "7.6.4"
            bundle.putString("app_version", "7.6.4")
            Utils.event(context, "extend_feature_nudge_watched_ad", bundle, map)


            // showRewardVideoAd is used as an extension on the activity inside
            // with(RewardVideoHelper); nothing is granted unless the callback reports isRewarded
            // as true.
            with(RewardVideoHelper) { requireActivity().showRewardVideoAd { isRewarded ->
                if (isRewarded) {


                    // Expiry is now plus watchAdHour hours. With 24 and a press at 10:00, every
                    // key gets 10:00 on the next day; adding to HOUR_OF_DAY rolls over into the
                    // date.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar.add(Calendar.HOUR_OF_DAY, watchAdHour)
                    // All eight feature keys and quick_trial get the same timestamp, and each
                    // just_ended flag is set true. Each write is a separate apply on its own
                    // editor.
                    SP.edit().putLong("battery_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("burn_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("floating_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("widget_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("notteMethod_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("schedule_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("size_one_day", calendar.timeInMillis).apply()
                    SP.edit().putLong("wallpaper_one_day", calendar.timeInMillis).apply()
                    SP.edit().putBoolean("battery_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("burn_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("floating_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("widget_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("notteMethod_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("schedule_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("size_one_day_just_ended", true).apply()
                    SP.edit().putBoolean("wallpaper_one_day_just_ended", true).apply()
                    SP.edit().putLong("quick_trial", calendar.timeInMillis).apply()
                    // showExtendDialog is set with the trial data, before the confirmation dialog
                    // appears.
                    SP.edit().putBoolean("showExtendDialog", true).apply()

                    // Called only after every preference is written, since pressing OK there
                    // dismisses this sheet.
                    showEarnDialog()

                }
            } }

        }

        return binding.root
    }

    /**
     * billingClient is lateinit, so if onCreateView never ran, reading it throws; the catch covers
     * that case as well as any failure from endConnection.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            billingClient.endConnection()
        } catch (ignored: Exception) {
        }
    }



    /**
     * Receives results from both the billing flow and queryPurchasesAsync. A null list does
     * nothing, and the response code is only checked for ITEM_ALREADY_OWNED. Each purchase has its
     * flags written and is then acknowledged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        if (list != null) {
            var i = 0

            val supla = list.size
            while (i < supla) {
                // The token of purchase i identifies it for the acknowledge call made at the end
                // of this pass.
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(list[i].purchaseToken)
                        .build()
                // Takes the product id at position i of this purchase's skus list.
                val productId = list[i].skus[i]
                val acknowledged: Boolean = list[i].isAcknowledged
                println("productId nel onPurchasesUpdated $productId $acknowledged")
                // Captured as a val so the acknowledge listener, which runs later, compares
                // against this purchase's id.
                val finalProductId = productId
                // Unacknowledged purchases first get their preference flags and then are
                // acknowledged, with dialogs posted to the UI thread. Already acknowledged ones
                // skip the flags and go straight to the acknowledge call.
                if (!acknowledged) {
                    // Set true only when the id contains huge_digital_clock_subscription and the
                    // purchase is PURCHASED, otherwise false. Each unacknowledged purchase writes
                    // this key again, so with several of them the last one decides.
                    if (productId.contains("huge_digital_clock_subscription") &&
                        list[i].purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        SP.edit().putBoolean("huge_digital_clock_subscription", true).apply()
                    } else {
                        SP.edit().putBoolean("huge_digital_clock_subscription", false).apply()
                    }
                    // Any id found in App's skuList gets a true flag stored under that id itself.
                    for (u in 0 until App.getInstance().skuList.size) {
                        if (App.getInstance().skuList.get(u) == productId) {
                            SP.edit().putBoolean(productId, true).apply()
                        }
                    }
                    // Same true or false rule as above, for the premium themes key.
                    if (productId.contains("purchase_premium_themes") &&
                        list[i].purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        SP.edit().putBoolean("purchase_premium_themes", true).apply()
                    } else {
                        SP.edit().putBoolean("purchase_premium_themes", false).apply()
                    }
                    // For ITEM_ALREADY_OWNED each purchase in the list is checked: a subscription
                    // match sets ackSub and shows the restore alert on the UI thread, and a match
                    // with the current id sets ack.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        for (p in list.indices) {
                            if (list[p].skus[p] == "huge_digital_clock_subscription") {
                                SP.edit().putBoolean("ackSub", true).apply()
                                requireActivity().runOnUiThread {
                                    alert("Your subscription has been restore successfully!")
                                }
                            }
                            if (list[p].skus[p] == productId) {
                                SP.edit().putBoolean("ack", true).apply()
                            }
                        }
                    }
                    billingResult.responseCode
                    println("acknowledgePurchaseParams $acknowledgePurchaseParams")
                    println("list.get(i).getPurchaseToken() " + list[i].purchaseToken)
                    // The listener ignores its response code and matches the captured id first
                    // against the subscription id, then against skuList; a match shows a dialog
                    // whose OK button calls PurchaseFragment.triggerRebirth.
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        AcknowledgePurchaseResponseListener { billingResult ->
                            println("segnalo l'acquisto " + billingResult.responseCode)
                            // A subscription match sets ackSub and shows the subscription
                            // confirmation text.
                            for (j in skuSubList.indices) {
                                if (skuSubList[j] == finalProductId) {
                                    SP.edit().putBoolean("ackSub", true).apply()
                                    // The dialog is built inside runOnUiThread so it is always
                                    // created on the main thread, whatever thread the listener
                                    // runs on.
                                    requireActivity().runOnUiThread {
                                        val dialog1: android.app.AlertDialog =
                                            AlertDialog.Builder(
                                                requireContext(),
                                                R.style.PreferencesTheme
                                            )
                                                .create()
                                        // Touching outside does not close the dialog, so OK and
                                        // the restart it triggers are the normal way out.
                                        dialog1.setCanceledOnTouchOutside(false)
                                        dialog1.setTitle(
                                            resources.getString(R.string.purchaseDialog)
                                        )
                                        dialog1.setMessage(
                                            resources.getString(R.string.purchaseDialogSubOk)
                                        )
                                        dialog1.setButton(
                                            AlertDialog.BUTTON_POSITIVE,
                                            resources.getString(R.string.dialog_OK)
                                        ) { dialog, which ->

                                            PurchaseFragment.triggerRebirth(requireContext())
                                        }
                                        println("arrivo qui sub 6")
                                        dialog1.show()

                                    }

                                }
                            }
                            // A one-time product match stores the title from skuTitle at the same
                            // index, e.g. index 2 of skuList uses skuTitle[2], and sets ack.
                            for (j in skuList.indices) {
                                if (skuList[j] == finalProductId) {
                                    val productTitle =
                                        skuTitle[j]
                                    println("arrivo qui 1 $productTitle")
                                    SP.edit().putBoolean("ack", true).apply()
                                    SP.edit().putString("productTitle", productTitle).apply()


                                    requireActivity().runOnUiThread {
                                        val dialog1: android.app.AlertDialog =
                                            AlertDialog.Builder(
                                                requireContext(),
                                                R.style.PreferencesTheme
                                            )
                                                .create()
                                        dialog1.setCanceledOnTouchOutside(false)
                                        dialog1.setTitle(
                                            resources.getString(R.string.purchaseDialog)
                                        )
                                        // The message is the stored title, a blank line, then the
                                        // purchaseDialogOk text; the title is read back from
                                        // preferences right after being written.
                                        dialog1.setMessage(
                                            SP.getString("productTitle", "")
                                                .toString() + "\n\n" + resources.getString(
                                                R.string.purchaseDialogOk
                                            )
                                        )
                                        dialog1.setButton(
                                            AlertDialog.BUTTON_POSITIVE,
                                            resources.getString(R.string.dialog_OK)
                                        ) { dialog, which ->

                                            PurchaseFragment.triggerRebirth(requireContext())
                                        }
                                        dialog1.show()

                                    }

                                }
                            }
                        })
                } else {
                    // Already acknowledged: the dialogs are shown directly from the listener
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        AcknowledgePurchaseResponseListener { billingResult ->
                            println("segnalo l'acquisto " + billingResult.responseCode)
                            // Same subscription match as in the first branch: it sets ackSub and
                            // shows the subscription confirmation.
                            for (j in skuSubList.indices) {
                                if (skuSubList[j] == finalProductId) {
                                    SP.edit().putBoolean("ackSub", true).apply()
                                    val dialog1: android.app.AlertDialog =
                                        AlertDialog.Builder(
                                            requireContext(),
                                            R.style.PreferencesTheme
                                        )
                                            .create()
                                    dialog1.setCanceledOnTouchOutside(false)
                                    dialog1.setTitle(
                                        resources.getString(R.string.purchaseDialog)
                                    )
                                    dialog1.setMessage(
                                        resources.getString(R.string.purchaseDialogSubOk)
                                    )
                                    dialog1.setButton(
                                        AlertDialog.BUTTON_POSITIVE,
                                        resources.getString(R.string.dialog_OK)
                                    ) { dialog, which ->

                                        PurchaseFragment.triggerRebirth(requireContext())
                                    }
                                    println("arrivo qui sub 6")
                                    dialog1.show()
                                }
                            }
                            // Same product match as in the first branch, but this dialog uses the
                            // appcompat AlertDialog instead of the platform one.
                            for (j in skuList.indices) {
                                if (skuList[j] == finalProductId) {
                                    val productTitle =
                                        skuTitle[j]
                                    println("arrivo qui 1 $productTitle")
                                    SP.edit().putBoolean("ack", true).apply()
                                    SP.edit().putString("productTitle", productTitle).apply()

                                    val dialog1: androidx.appcompat.app.AlertDialog =
                                        androidx.appcompat.app.AlertDialog.Builder(
                                            requireContext(),
                                            R.style.PreferencesTheme
                                        )
                                            .create()
                                    dialog1.setCanceledOnTouchOutside(false)
                                    dialog1.setTitle(
                                        resources.getString(R.string.purchaseDialog)
                                    )
                                    dialog1.setMessage(
                                        SP.getString("productTitle", "")
                                            .toString() + "\n\n" + resources.getString(
                                            R.string.purchaseDialogOk
                                        )
                                    )
                                    dialog1.setButton(
                                        AlertDialog.BUTTON_POSITIVE,
                                        resources.getString(R.string.dialog_OK)
                                    ) { dialog, which ->

                                        PurchaseFragment.triggerRebirth(requireContext())
                                    }
                                    dialog1.show()
                                }
                            }
                        })
                }

                // Moves to the next purchase after its acknowledge call has been sent, without
                // waiting for the listener to run.
                i++
            }
        }
    }
}
