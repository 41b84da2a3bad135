/*
 * Shows a two-plan upgrade screen (annual and lifetime), fills its prices and texts from
 * RevenueCat and a stored JSON config, and runs the purchase for whichever card is selected.
 * onCreate loads the config and styles the default plan; separately, an offerings request fills
 * the package fields and the real prices when it returns. The CTA button buys the selected
 * package. Cancelling that purchase can open a rebound bottom sheet for a discounted annual
 * package. Cancelling the rebound purchase schedules a delayed nudge notification through
 * WorkManager, while a successful purchase records the entitlements and closes the screen.
 */
package com.pelteria.app.huge80sclock.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.adapters.UserReviewsAdapter
import com.pelteria.app.huge80sclock.databinding.ActivityNewUxupsellPremiumMoreBinding
import com.pelteria.app.huge80sclock.databinding.BottomSheetReboundOfferBinding
import com.pelteria.app.huge80sclock.model.UserReviewModel
import com.pelteria.app.huge80sclock.model.rev_cat_upsell_config.RevenueCatUpsellConfig
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.NetworkUtils
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import com.pelteria.app.huge80sclock.utils.nudge_notification.NudgeWorker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.googleProduct
import com.revenuecat.purchases.purchaseWith
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NewUXUpsellPremiumMoreActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityNewUxupsellPremiumMoreBinding
    /**
     * Holds TYPE_ANNUAL or TYPE_LIFETIME; it starts at 2, which is TYPE_LIFETIME, and initViews
     * then sets it through selectAnnualPlan or selectLifetimePLan. handlePlanClick and the
     * purchase flow both read it.
     */
    private var checkedPlan = 2
    /**
     * Taken from the "planType" intent extra in onCreate; any value other than TYPE_LIFETIME makes
     * initViews select the annual card.
     */
    private var defaultPlanType = TYPE_LIFETIME

    /**
     * Assigned only when the current offering contains a package of that type. The purchase flow
     * checks isInitialized before reading it, so a missing package shows "Try again" instead of
     * buying.
     */
    private lateinit var lifetimePackage: Package
    private lateinit var annualPackage: Package

    /**
     * Stays null unless the offering named by reboundOfferingId has an annual package. A null
     * value keeps the rebound bottom sheet from opening, and that is why the later !! on the
     * rebound path holds.
     */
    private var reboundAnnualPackage: Package? = null

    /**
     * Assigned in onCreate before initViews, which reads the upsell config JSON from it.
     */
    private lateinit var sp: SharedPreferences
    /**
     * When a network is available, the request runs asynchronously. reboundOfferingId is read only
     * inside the callback, so it uses whatever value setupPricesTemplateFromRevenueCatConfig set,
     * or "rebound_offer" if that never ran. Without a network, the cards get fixed fallback prices
     * and no request is made.
     */
    private fun fetchRevenueCatPackages() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                override fun onReceived(offerings: Offerings) {

                    // If there is no current offering or it has no packages, nothing is assigned
                    // and the price bindings are left as they were.
                    if (offerings.current != null && !offerings.current!!.availablePackages.isNullOrEmpty()) {
                        // Display current offering with offerings.current
                            offerings.current?.availablePackages?.let {
                                // If two packages share a type, the later one in the list replaces
                                // the earlier one.
                                for(p in it){
                                    when(p.packageType){
                                        PackageType.LIFETIME -> lifetimePackage = p
                                        PackageType.ANNUAL -> annualPackage = p
                                        else -> {
                                        }
                                    }
                                }
                            }
                        // get returns null for an unknown offering id, and annual is null when
                        // that offering has no annual package; either way reboundAnnualPackage
                        // stays null.
                        reboundAnnualPackage = offerings.get(reboundOfferingId)?.annual

                        // Runs only after the loop above, because it reads both package fields.
                        setupActualPlanPrices()
                    }
                }

                override fun onError(error: PurchasesError) {
                    // The toast is posted through runOnUiThread so that it is shown on the main
                    // thread whichever thread delivers the error.
                    runOnUiThread {
                        Toast.makeText(
                            this@NewUXUpsellPremiumMoreActivity,
                            "Try again",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            })
        } else {
            runOnUiThread {
                // Fixed price strings shown only in the offline case; the highlight tags are
                // hidden along with them.
                mBinding.lifetimePlanPrice = "$39.99"

                mBinding.annualPlanPrice =
                    "$24.99"
                mBinding.tvHighlightTagGold.visibility = View.INVISIBLE
                mBinding.tvHighlightTagStandard.visibility = View.INVISIBLE
                Toast.makeText(
                    this@NewUXUpsellPremiumMoreActivity.applicationContext,
                    "Check Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Pairs each FAQ title with an answer array by position. faq_a is loaded twice, so the first
     * two titles get the same answers. faq_titles_updated must have at most five entries to match
     * titles. The result is a HashMap, so title order is not kept.
     */
    private fun getData(): HashMap<String?, Array<String>> {
        val expandableListDetail = HashMap<String?, Array<String>>()
        val faq_a = resources.getStringArray(R.array.faq_a)
        val faq_a1 = resources.getStringArray(R.array.faq_a)
        val faq_b = resources.getStringArray(R.array.faq_b)
        val faq_c = resources.getStringArray(R.array.faq_c)
        val faq_d = resources.getStringArray(R.array.faq_d)
        val titles = arrayListOf(faq_a, faq_a1, faq_b, faq_c, faq_d)
        val faq_titles = resources.getStringArray(R.array.faq_titles_updated)
        var i = 0
        for (t in faq_titles) {
            expandableListDetail[t] = titles[i]
            i++
        }
        return expandableListDetail
    }

    /**
     * Called only after a successful purchase, so the buyer stops receiving messages sent to that
     * topic.
     */
    private fun handleFirebaseTopics() {

        (FirebaseMessaging.getInstance().unsubscribeFromTopic("non_pro_users"))

    }

    /**
     * Parsed in setupPricesTemplateFromRevenueCatConfig. It is read again later by
     * showReboundOfferBottomSheet and by the cancelled-rebound path, which both expect initViews
     * to have run first.
     */
    lateinit var revenueCatUpsellConfig: RevenueCatUpsellConfig
    /**
     * These defaults are replaced by the config's cta_button_text values before the first plan is
     * selected, so the screen never shows them unless the config sets the same text.
     */
    var ctaButtonTextAnnual = "Annual"
    var ctaButtonTextLifetime = "Lifetime"

    /**
     * These three fields are overwritten from rebound_config on every load.
     * showReboundOfferBottomSheet reads the cooldown from the config object directly rather than
     * from offerCooldownDays.
     */
    var reboundOfferText = "Get huge discount on annual"
    var reboundOfferingId = "rebound_offer"
    var offerCooldownDays = 30

    /**
     * Tapping the card that is already selected does nothing, which avoids restyling the same
     * state. Values other than the two plan constants are ignored.
     */
    private fun handlePlanClick(planType: Int) {
        if (planType == checkedPlan) return
        when (planType) {
            TYPE_ANNUAL -> selectAnnualPlan()
            TYPE_LIFETIME -> selectLifetimePLan()
        }
    }

    /**
     * The order matters: the config must load before a plan is selected, because the select
     * methods copy the config's CTA text into the button.
     */
    private fun initViews() {
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        mBinding.numberOfDays = "2"

        mBinding.tvGoldOriginalPrice.showStrikeThroughNew(true)
        mBinding.tvPriceStandardOriginalPrice.showStrikeThroughNew(true)

        setupPricesTemplateFromRevenueCatConfig()

        // Example: started with planType 1 (TYPE_ANNUAL), this selects the annual card and sets
        // checkedPlan to 1.
        if (defaultPlanType == TYPE_LIFETIME) selectLifetimePLan() else selectAnnualPlan()
    }

    /**
     * Builds a horizontally scrolling list of three reviews whose texts come from string
     * resources; the ids 0 to 2 follow their order in the list.
     */
    private fun loadUserReviews() {
        mBinding.rvUserReviews.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val data = ArrayList<UserReviewModel>()
        data.add(
            UserReviewModel(
                0,
                getString(R.string.review_one),
                "Sam Rivers",
                "SR"
            )
        )
        data.add(
            UserReviewModel(
                1,
                getString(R.string.review_two),
                "Lena Park",
                "LP"
            )
        )
        data.add(
            UserReviewModel(
                2,
                getString(R.string.review_three),
                "Tom Hale",
                "TH"
            )
        )

        val adapter = UserReviewsAdapter(data, this)
        mBinding.rvUserReviews.adapter = adapter
    }

    /**
     * Sets checkedPlan first, then restyles both cards. Each view property set here is also set in
     * selectLifetimePLan, so either call fully replaces the other's styling. A view styled in one
     * method must also be styled in the other. Offer tag visibility is not touched here; it comes
     * from the config.
     */
    private fun selectAnnualPlan() {
        checkedPlan = TYPE_ANNUAL

        // Gold plan -> deselected state
        mBinding.clGoldPlan.setBackgroundResource(R.drawable.unselected_gold_plan_bg)
        mBinding.ivGoldPlanCheck.visibility = View.INVISIBLE
        mBinding.tvHighlightTagGold.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvHighlightTagGold.setBackgroundResource(R.drawable.round_color_white_10_alpha_bg)
        mBinding.tvGoldPlanTitle.setTextColor(ContextCompat.getColor(this, R.color.gold_title_color_inactive))
        mBinding.tvGoldPlanOfferValidity.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvGoldPlanOfferDiscountTag.setBackgroundResource(R.drawable.round_color_white)
        mBinding.tvGoldPlanOfferDiscountTag.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvPriceGold.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvPriceTagGold.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvGoldOriginalPrice.setTextColor(ContextCompat.getColor(this, R.color.white50alpha))
        mBinding.ivArrowGold.setImageResource(R.drawable.ic_keyboard_arrow_white)

        // Standard plan -> selected state
        mBinding.clStandardPlan.setBackgroundResource(R.drawable.premium_bg)
        mBinding.ivStandardPlanCheck.visibility = View.VISIBLE
        mBinding.tvHighlightTagStandard.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvStandardPlanTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvStandardPlanOfferValidity.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvStandardPlanOfferDiscountTag.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvStandardPlanOfferDiscountTag.setBackgroundResource(R.drawable.round_color_black)
        mBinding.tvPriceStandard.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvPriceTagStandard.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvPriceStandardOriginalPrice.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.ivArrowStandard.setImageResource(R.drawable.ic_keyboard_arrow_black)
        mBinding.tvCtaButtonText.text = ctaButtonTextAnnual
    }

    /**
     * Mirror of selectAnnualPlan: the gold card takes the selected styling, the standard card the
     * deselected one, and the button takes the lifetime CTA text.
     */
    private fun selectLifetimePLan() {
        checkedPlan = TYPE_LIFETIME

        // Gold plan -> selected state
        mBinding.clGoldPlan.setBackgroundResource(R.drawable.premium_bg)
        mBinding.ivGoldPlanCheck.visibility = View.VISIBLE
        mBinding.tvHighlightTagGold.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvHighlightTagGold.setBackgroundResource(R.drawable.round_color_gold_bg)
        mBinding.tvGoldPlanTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvGoldPlanOfferValidity.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvGoldPlanOfferDiscountTag.setBackgroundResource(R.drawable.round_color_black)
        mBinding.tvGoldPlanOfferDiscountTag.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvPriceGold.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvPriceTagGold.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvGoldOriginalPrice.setTextColor(ContextCompat.getColor(this, R.color.gold_sub))
        mBinding.ivArrowGold.setImageResource(R.drawable.ic_keyboard_arrow_black)

        // Standard plan -> deselected state
        mBinding.clStandardPlan.setBackgroundResource(R.drawable.unselected_gold_plan_bg)
        mBinding.ivStandardPlanCheck.visibility = View.INVISIBLE
        mBinding.tvHighlightTagStandard.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvStandardPlanTitle.setTextColor(ContextCompat.getColor(this, R.color.gold_title_color_inactive))
        mBinding.tvStandardPlanOfferValidity.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvStandardPlanOfferDiscountTag.setTextColor(ContextCompat.getColor(this, R.color.black))
        mBinding.tvStandardPlanOfferDiscountTag.setBackgroundResource(R.drawable.round_color_white)
        mBinding.tvPriceStandard.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvPriceTagStandard.setTextColor(ContextCompat.getColor(this, R.color.white))
        mBinding.tvPriceStandardOriginalPrice.setTextColor(ContextCompat.getColor(this, R.color.white50alpha))
        mBinding.ivArrowStandard.setImageResource(R.drawable.ic_keyboard_arrow_white)
        mBinding.tvCtaButtonText.text = ctaButtonTextLifetime
    }

    /**
     * Sizes the list for the state it will have after group is toggled: a group's children are
     * counted if it is expanded and is not group, or collapsed and is group. Example: with group 1
     * collapsed and passed in, its children are added. Dividers are counted only between groups. A
     * total under 10 px, which includes an empty adapter, becomes 300 px.
     */
    private fun setListViewHeight(listView: ExpandableListView, group: Int) {
        val listAdapter = listView.expandableListAdapter as ExpandableListAdapter
        var totalHeight = 0
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(
            listView.width,
            View.MeasureSpec.EXACTLY
        )
        for (i in 0 until listAdapter.groupCount) {
            // A null convertView makes the adapter build a fresh view to measure, so no list row
            // is reused.
            val groupItem: View = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            if (listView.isGroupExpanded(i) && i != group
                || !listView.isGroupExpanded(i) && i == group
            ) {
                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem: View = listAdapter.getChildView(
                        i, j, false, null,
                        listView
                    )
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.measuredHeight
                }
            }
        }
        val params = listView.layoutParams
        // Example: three group rows of 50 px, no expanded children and a 2 px divider give 150 + 2
        // × 2 = 154 px.
        var height = totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)
        if (height < 10) height = 300
        params.height = height
        listView.layoutParams = params
        listView.requestLayout()
    }

    private fun setupFAQ() {

    }

    private fun setupListeners() {
        mBinding.imgBack.setOnClickListener {
            onBackPressed()
        }
        // The standard card stands for the annual plan and the gold card for the lifetime plan;
        // both names are used throughout the styling code.
        mBinding.clStandardPlan.setOnClickListener { handlePlanClick(TYPE_ANNUAL) }
        mBinding.clGoldPlan.setOnClickListener { handlePlanClick(TYPE_LIFETIME) }
        // The click event is logged before the purchase starts, so it is recorded even when the
        // flow then stops with a toast.
        mBinding.btnCTA.setOnClickListener {
            Utils.FirebaseEvents(
                this@NewUXUpsellPremiumMoreActivity,
                "subs_page_subs_buy_clicked",
                null
            )
            startPurchaseFlowForSelectedPlan()
        }
    }

    /**
     * Uses the JSON stored under "revenue_cat_upsell_config", or the Utils default when that key
     * is missing. If parsing throws, it parses the Utils default instead.
     */
    private fun setupPricesTemplateFromRevenueCatConfig() {
        revenueCatUpsellConfig =
            try {
                val gson = Gson()
                gson.fromJson(
                    sp.getString("revenue_cat_upsell_config", Utils.getRevenueCatConfigValues()),
                    RevenueCatUpsellConfig::class.java
                )
            } catch (e: Exception) {
                Gson().fromJson(Utils.getRevenueCatConfigValues(), RevenueCatUpsellConfig::class.java)
            }
        // These are stored rather than applied right away, because the select methods set the
        // button text whenever the plan changes.
        ctaButtonTextAnnual = revenueCatUpsellConfig.annual.cta_button_text
        ctaButtonTextLifetime = revenueCatUpsellConfig.lifetime.cta_button_text

        mBinding.tvStandardPlanTitle.text = revenueCatUpsellConfig.annual.title
        mBinding.tvGoldPlanTitle.text = revenueCatUpsellConfig.lifetime.title

        mBinding.standardHighlightTag = revenueCatUpsellConfig.annual.highlight_tag
        // Offer views are made visible only when offer_exists is true; otherwise their visibility
        // is left as the layout sets it.
        if (revenueCatUpsellConfig.annual.offer_exists) {
            mBinding.standardPlanOriginalPrice =
                revenueCatUpsellConfig.annual.offer_details.strikeout_price
            mBinding.tvPriceStandardOriginalPrice.visibility = View.VISIBLE

            mBinding.standardOfferDiscount = revenueCatUpsellConfig.annual.offer_details.offer_tag
            mBinding.tvStandardPlanOfferDiscountTag.visibility = View.VISIBLE

            mBinding.standardOfferValidity =
                revenueCatUpsellConfig.annual.offer_details.offer_validity
            mBinding.tvStandardPlanOfferValidity.visibility = View.VISIBLE
        }

        mBinding.goldHighlightTag = revenueCatUpsellConfig.lifetime.highlight_tag
        if (revenueCatUpsellConfig.lifetime.offer_exists) {
            mBinding.goldPlanOriginalPrice =
                revenueCatUpsellConfig.lifetime.offer_details.strikeout_price
            mBinding.tvGoldOriginalPrice.visibility = View.VISIBLE

            mBinding.goldOfferDiscount = revenueCatUpsellConfig.lifetime.offer_details.offer_tag
            mBinding.tvGoldPlanOfferDiscountTag.visibility = View.VISIBLE

            mBinding.goldOfferValidity = revenueCatUpsellConfig.lifetime.offer_details.offer_validity
            mBinding.tvGoldPlanOfferValidity.visibility = View.VISIBLE
        }

        // offering_id is read later by the offerings callback to pick the rebound package.
        offerCooldownDays = revenueCatUpsellConfig.rebound_config.offer_cooldown_days
        reboundOfferText = revenueCatUpsellConfig.rebound_config.offer_text
        reboundOfferingId = revenueCatUpsellConfig.rebound_config.offering_id
    }

    private fun showReboundOfferBottomSheet() {
        // The cooldown deadline is now plus the configured days, for example 30 days from the
        // moment the sheet opens. It is saved before the sheet shows, so it is written even if the
        // user closes the sheet at once.
        val currentCalendar = Calendar.getInstance()
        currentCalendar.setTimeInMillis(System.currentTimeMillis())
        currentCalendar.add(Calendar.DATE, revenueCatUpsellConfig.rebound_config.offer_cooldown_days)

        sp.edit()
            .putLong("rebound_offer_cooldown_millis", currentCalendar.timeInMillis)
            .apply()

        val dialog = BottomSheetDialog(this)
        val dialogViewBinding: BottomSheetReboundOfferBinding =
            BottomSheetReboundOfferBinding.inflate(layoutInflater, null, false)

        // The isFinishing and isShowing checks keep a close tap from dismissing a dialog whose
        // activity is already finishing or that is not showing.
        dialogViewBinding.ivClose.setOnClickListener {
            if (!isFinishing && dialog.isShowing)
                dialog.dismiss()
        }

        dialog.show()

        dialogViewBinding.offerText = reboundOfferText
        dialog.setContentView(dialogViewBinding.root)

        // Buys reboundAnnualPackage rather than the selected card's package. The sheet is not
        // dismissed here, so it stays open behind the purchase.
        dialogViewBinding.btnBuyNow.setOnClickListener {
            startPurchaseFlowForSelectedPlan(isReboundPurchase = true)
        }
        dialog.show()
    }

    /**
     * For a normal purchase the selected package must already be fetched, otherwise the user sees
     * "Try again". The rebound path can rely on !! because the sheet opens only when
     * reboundAnnualPackage is non-null, and nothing resets it to null afterwards.
     */
    private fun startPurchaseFlowForSelectedPlan(isReboundPurchase: Boolean = false) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!isReboundPurchase && !(if (checkedPlan == TYPE_LIFETIME) ::lifetimePackage.isInitialized else ::annualPackage.isInitialized)) {
                Toast.makeText(applicationContext, "Try again", Toast.LENGTH_SHORT).show()
                return
            }
            val pkg = if (isReboundPurchase) {
                reboundAnnualPackage!!
            } else {
                if (checkedPlan == TYPE_LIFETIME) {
                    lifetimePackage
                } else {
                    annualPackage
                }
            }

            val purchaseParams = PurchaseParams.Builder(this@NewUXUpsellPremiumMoreActivity, pkg).build()
            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                onError = { error, userCancelled ->
                    Utils.FirebaseEvents(
                        this@NewUXUpsellPremiumMoreActivity,
                        "subs_page_subs_purchase_failure",
                        null
                    )
                    // Handle error
                    if (userCancelled) {

                        // A cancelled rebound purchase does not reopen the sheet. Instead it
                        // enqueues one NudgeWorker run after 15 minutes, with the title, message
                        // and image URL taken from rebound_config.
                        if (isReboundPurchase) {
                            val work = OneTimeWorkRequest
                                .Builder(NudgeWorker::class.java)
                                .setInitialDelay(15, TimeUnit.MINUTES)
                                .setInputData(
                                    workDataOf(
                                        "title" to revenueCatUpsellConfig.rebound_config.pn_title,
                                        "message" to revenueCatUpsellConfig.rebound_config.pn_message,
                                        "imgUrl" to revenueCatUpsellConfig.rebound_config.pn_img_url
                                    )
                                )
                                .build()

                            WorkManager.getInstance(this@NewUXUpsellPremiumMoreActivity).enqueue(work)
                        } else {
                            // A cancelled normal purchase opens the rebound sheet only when a
                            // rebound package was fetched and Preferences reports that the user is
                            // eligible.
                            if (reboundAnnualPackage != null &&
                                Preferences.getInstance(this@NewUXUpsellPremiumMoreActivity)
                                    .isEligibleForReboundOffer()
                            ) {
                                showReboundOfferBottomSheet()
                            }
                        }
                    } else {

                        // Errors other than cancellation show the error's own message.
                        Toast.makeText(
                            applicationContext,
                            error.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                },
                onSuccess = { storeTransaction, entitlementInfo ->
                    Utils.FirebaseEvents(
                        this@NewUXUpsellPremiumMoreActivity,
                        "subs_page_subs_purchase_success",
                        null
                    )

                    val deviceCache = Preferences.getInstance(applicationContext)
                    deviceCache.markSubsAndIAPsFromCustomerInfo(entitlementInfo)
                    handleFirebaseTopics()

                    Toast.makeText(
                        this@NewUXUpsellPremiumMoreActivity,
                        "Payment Successful!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    finish()
                }
            )

        } else {
            // Exceptions from showing this toast are caught and ignored.
            try {
                Toast.makeText(
                    applicationContext,
                    "Check Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Order: the CustomManager locale calls run before the layout is inflated. sp is set before
     * initViews reads the config from it. The offerings request is started before initViews but
     * only uses the config values once its callback runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customManager = CustomManager()
        customManager.setLanguage(this)
        customManager.setLocaleForNumbers(this)
        mBinding = ActivityNewUxupsellPremiumMoreBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // intent!! would throw on a null intent. When extras exist but have no "planType", the
        // default stays TYPE_LIFETIME.
        if (intent!!.extras != null) {
            defaultPlanType = intent.getIntExtra("planType", TYPE_LIFETIME)
        }

        sp = Preferences.getInstance(this@NewUXUpsellPremiumMoreActivity).preferences
        fetchRevenueCatPackages()

        // The plans-viewed event is logged only when the screen is opened with one of these two
        // flags set to true.
        if (intent.getBooleanExtra("FROM_SEE_MORE_DETAILS", false)
                || intent.getBooleanExtra("FROM_CLOCK_SCREEN", false)
        ) {
            Utils.FirebaseEvents(this, "subscription_plans_viewed", null)
        }

        initViews()
        setupListeners()

        loadUserReviews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reads both packages, so it must run only after the offerings loop assigns them. A null
     * googleProduct leaves the bound price null.
     */
    fun setupActualPlanPrices() {
        mBinding.annualPlanPrice = annualPackage.product.googleProduct?.price?.formatted
        mBinding.lifetimePlanPrice = lifetimePackage.product.googleProduct?.price?.formatted
    }

    companion object {
        const val TAG = "NEWUXUpsellPremiumActivity"

        /**
         * The plan type constants are passed as the "planType" extra and stored in checkedPlan and
         * defaultPlanType.
         */
        const val TYPE_ANNUAL = 1
        const val TYPE_LIFETIME = 2
    }
}
