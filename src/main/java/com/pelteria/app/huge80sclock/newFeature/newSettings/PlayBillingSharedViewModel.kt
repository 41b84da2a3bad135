/*
 * Holds billing state for the settings screens, backed by the shared RevenueCat Purchases
 * instance. On creation it fetches offerings: the current offering's annual package price goes to
 * one LiveData, and fetch errors after the first go to another. Screens call
 * queryProductPricingDetails to publish a named offering's first package price,
 * purchaseOneTimeInApp to buy that offering's lifetime package, and purchaseSubscription to buy
 * the annual plan. Each successful purchase writes entitlements to Preferences before anything is
 * posted to observers. Pricing and purchase calls depend on offerings having arrived; until then
 * they post a retry error or do nothing.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.utils.Preferences
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.googleProduct
import com.revenuecat.purchases.purchaseWith

class PlayBillingSharedViewModel : ViewModel() {

    private lateinit var sp: SharedPreferences

    /**
     * The annual subscription price, exposed through getPlanDetailsLiveData; featurePlanDetails
     * below carries the price of whichever offering was queried last.
     */
    private var playPlanDetails = MutableLiveData<PlayPlanDetails>()
    val featurePlanDetails = MutableLiveData<PlayPlanDetails>()
    private var errorMessageDetails = MutableLiveData<PlayPlanErrorDetails>()
    /**
     * Exposed read-only through getEnablePremiumFeatureLiveData and filled only by
     * setPremiumFeature.
     */
    private var enablePremiumFeature = MutableLiveData<FeaturePremiumDetails>()

    val purchasedSubscriptionDetails = MutableLiveData<PurchasedSubscriptionDetails>()

    val userUnlockedFeature: MutableLiveData<String> = MutableLiveData<String>()
    private var goldPlanId: String? = null
    /**
     * Cached from the fetch in init; stays null until onReceived runs, and every pricing and
     * purchase call reads it.
     */
    private var offerings: Offerings? = null

    private var featurePlanId: String = ""

    var firstTimeError = true

    init {
        Purchases.sharedInstance.getOfferings(
            object : ReceiveOfferingsCallback {
                override fun onError(error: PurchasesError) {
                    // The first failure is ignored; later ones are reported to the UI
                    if (firstTimeError) {
                        firstTimeError = false
                    } else {
                        val errorDetails = PlayPlanErrorDetails(R.string.try_again, false)
                        errorMessageDetails.postValue(errorDetails)
                    }
                }

                override fun onReceived(offerings: Offerings) {
                    this@PlayBillingSharedViewModel.offerings = offerings
                    // A price is posted only when the current offering has packages and one of
                    // them is annual; otherwise no plan details are posted.
                    if (!offerings.current?.availablePackages.isNullOrEmpty()) {
                        val annualPackage: Package? = offerings.current?.annual
                        annualPackage?.let {
                            setupSubscriptionDetailsOnUi(it)
                        }
                    }
                }
            })
    }

    private fun setupPermanentFeatureDetailsOnUi(offerings: Offerings?, planId: String) {
        // Uses the first package of the offering named planId; if offerings or that offering is
        // null, nothing is posted.
        offerings?.get(planId)?.availablePackages?.get(0)?.let {
            val featurePlanDetailsData = PlayPlanDetails()

            // A missing Google product or price still posts, with an empty price string.
            val price = it.product.googleProduct?.price?.formatted
                ?: ""
            featurePlanDetailsData.planPrice = price
            featurePlanDetails.postValue(featurePlanDetailsData)

        }
    }

    private fun setupSubscriptionDetailsOnUi(annualPackage: Package) {
        var planDetailsData = PlayPlanDetails()


        val price = annualPackage.product.googleProduct?.price?.formatted
            ?: ""
        planDetailsData.planPrice = price

        playPlanDetails.postValue(planDetailsData)
    }

    fun getEnablePremiumFeatureLiveData(): LiveData<FeaturePremiumDetails> {
        return enablePremiumFeature
    }

    fun getErrorMessagePlanLiveData(): MutableLiveData<PlayPlanErrorDetails> {
        return errorMessageDetails
    }

    fun getPlanDetailsLiveData(): MutableLiveData<PlayPlanDetails> {
        return playPlanDetails
    }

    /**
     * Only stores the SharedPreferences; offerings are fetched in init whether or not this is
     * called.
     */
    fun initializeBilling(context: Context) {
        sp = Preferences.getInstance(context).preferences
    }

    override fun onCleared() {
        Log.e("KKKKKK", "view model onCleared()")

        super.onCleared()
    }

    fun purchaseOneTimeInApp(
        mActivity: Activity,
        planId: String
    ) {
        Log.d("PBSVM", "purchase iap $planId")
        // The error is posted, but the method continues; with null offerings the ?. chain below
        // then does nothing.
        if (offerings == null) {
            val errorDetails = PlayPlanErrorDetails(R.string.try_again, false)
            errorMessageDetails.postValue(errorDetails)

        }
        // Buys the lifetime package of the offering named planId. On success, entitlements are
        // stored first, then observers get isPurchased = true with adWatched = false, plus the unlocked
        // planId. Failures and cancellations are only logged.
        offerings?.get(planId)?.lifetime?.let {
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(mActivity, it).build(),
                onError = { error, userCancelled ->
                    Log.d("PBSVM", "purchase iap failed ${error.message}")
                },
                onSuccess = { _, customerInfo ->
                    Log.d("PBSVM", "purchase iap success $planId")
                    Preferences.getInstance(mActivity.applicationContext)
                        .markSubsAndIAPsFromCustomerInfo(customerInfo)
                    setPremiumFeature(FeaturePremiumDetails(adWatched = false, isPurchased = true, planId))
                    setUserUnlockedFeature(planId)
                }
            )
        }
    }

    fun purchaseSubscription(mActivity: Activity) {
        Log.d("PBSVM", "purchase sub")
        if (offerings == null) {
            val errorDetails = PlayPlanErrorDetails(R.string.try_again, false)
            errorMessageDetails.postValue(errorDetails)
        }
        // Buys the current offering's annual package; errors and cancellations are ignored. On
        // success, entitlements are stored and then PurchasedSubscriptionDetails with the value 2
        // is posted.
        offerings?.current?.annual?.let {
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(mActivity, it).build(),
                onError = { error, userCancelled ->
                },
                onSuccess = { _, customerInfo ->
                    Log.d("PBSVM", "purchase sub success")
                    Preferences.getInstance(mActivity).markSubsAndIAPsFromCustomerInfo(customerInfo)
                    val purchasedSubscriptionDetailsData = PurchasedSubscriptionDetails(2)
                    purchasedSubscriptionDetails.postValue(purchasedSubscriptionDetailsData)
                }
            )
        }
    }

    /**
     * Records planId and posts the price from the cached offerings. A call made before offerings
     * arrive posts nothing, and onReceived does not repeat the query.
     */
    fun queryProductPricingDetails(
        planId: String,
        activity: Activity,
    ) {

        featurePlanId = planId
        setupPermanentFeatureDetailsOnUi(offerings, planId)
    }

    /**
     * postValue lets these run from purchase callbacks on any thread; if several posts happen
     * before the main thread handles them, observers see only the last one.
     */
    fun setPremiumFeature(featurePremiumDetails: FeaturePremiumDetails) {
        enablePremiumFeature.postValue(featurePremiumDetails)
    }

    fun setUserUnlockedFeature(featureId: String) {
        userUnlockedFeature.postValue(featureId)
    }

}
