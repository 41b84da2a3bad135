/*
 * Builds the paywall from two sources. Plan titles, highlight tags, button texts and offer details
 * come from a JSON config in shared preferences, with Utils.getRevenueCatConfigValues as the
 * fallback. Prices and the purchasable packages come from the RevenueCat current offering, fetched
 * at start. checkedPlan holds the chosen plan: selectPlan restyles both cards and the button text,
 * and the buy button purchases the matching package. A successful purchase passes customerInfo to
 * Preferences, unsubscribes from the non_pro_users messaging topic, and closes the screen the same
 * way the close icon and the back button do.
 */
package com.pelteria.app.huge80sclock.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.ActivityNewUxupsellPremiumBinding
import com.pelteria.app.huge80sclock.model.ThemeModelClass
import com.pelteria.app.huge80sclock.model.rev_cat_upsell_config.RevenueCatUpsellConfig
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.NetworkUtils
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.purchaseWith

/**
 * Paywall with the annual and lifetime plans of the RevenueCat current offering. Opened from
 * onboarding with "first_app_start"; closing it then continues the start flow.
 */
class NewUXUpsellPremiumActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityNewUxupsellPremiumBinding
    private lateinit var sp: SharedPreferences
    /**
     * Starts as lifetime, the plan onCreate selects. It decides which package is bought and which
     * plan the details screen opens on.
     */
    private var checkedPlan = NewUXUpsellPremiumMoreActivity.TYPE_LIFETIME

    /**
     * These stay null until offerings arrive. They remain null when the current offering has no
     * package of that type, and buying that plan then only shows "Try again".
     */
    private var lifetimePackage: Package? = null
    private var annualPackage: Package? = null

    /**
     * These placeholders are replaced by the config's cta_button_text before selectPlan first
     * reads them.
     */
    var ctaButtonTextAnnual = "Annual"
    var ctaButtonTextLifetime = "Lifetime"

    /**
     * Sorts the current offering's packages by type and ignores every type other than lifetime and
     * annual. When a type appears more than once, the last one wins.
     */
    private fun fetchRevenueCatPackages() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                override fun onReceived(offerings: Offerings) {
                    offerings.current?.availablePackages?.forEach {
                        when (it.packageType) {
                            PackageType.LIFETIME -> lifetimePackage = it
                            PackageType.ANNUAL -> annualPackage = it
                            else -> {
                            }
                        }
                    }
                    // A plan missing from the offering gets a null price.
                    mBinding.annualPlanPrice = annualPackage?.product?.price?.formatted
                    mBinding.lifetimePlanPrice = lifetimePackage?.product?.price?.formatted
                }

                override fun onError(error: PurchasesError) {
                    runOnUiThread {
                        Toast.makeText(this@NewUXUpsellPremiumActivity, "Try again", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        } else {
            // Offline, fixed price strings are shown and both highlight tags are hidden. No
            // package is stored, so a purchase attempt stays blocked.
            mBinding.lifetimePlanPrice = "$39.99"
            mBinding.annualPlanPrice = "$24.99"
            mBinding.tvHighlightTagGold.visibility = View.INVISIBLE
            mBinding.tvHighlightTagStandard.visibility = View.INVISIBLE
            Toast.makeText(applicationContext, "Check Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The stored config string is used before the default. If parsing it throws, the default from
     * Utils.getRevenueCatConfigValues is parsed instead.
     */
    private fun setupPricesTemplateFromRevenueCatConfig() {
        val config = try {
            Gson().fromJson(
                sp.getString("revenue_cat_upsell_config", Utils.getRevenueCatConfigValues()),
                RevenueCatUpsellConfig::class.java
            )
        } catch (e: Exception) {
            Gson().fromJson(Utils.getRevenueCatConfigValues(), RevenueCatUpsellConfig::class.java)
        }
        ctaButtonTextAnnual = config.annual.cta_button_text
        ctaButtonTextLifetime = config.lifetime.cta_button_text
        mBinding.tvAnnualPlanTitle.text = config.annual.title
        mBinding.tvLifetimePlanTitle.text = config.lifetime.title
        mBinding.standardHighlightTag = config.annual.highlight_tag
        mBinding.goldHighlightTag = config.lifetime.highlight_tag
        // This method only ever makes the offer views visible. When offer_exists is false, they
        // keep whatever visibility the layout gives them.
        if (config.annual.offer_exists) {
            mBinding.standardPlanOriginalPrice = config.annual.offer_details.strikeout_price
            mBinding.standardOfferDiscount = config.annual.offer_details.offer_tag
            mBinding.standardOfferValidity = config.annual.offer_details.offer_validity
            mBinding.tvPriceStandardOriginalPrice.visibility = View.VISIBLE
            mBinding.tvStandardPlanOfferDiscountTag.visibility = View.VISIBLE
            mBinding.tvStandardPlanOfferValidity.visibility = View.VISIBLE
        }
        if (config.lifetime.offer_exists) {
            mBinding.goldPlanOriginalPrice = config.lifetime.offer_details.strikeout_price
            mBinding.goldOfferDiscount = config.lifetime.offer_details.offer_tag
            mBinding.goldOfferValidity = config.lifetime.offer_details.offer_validity
            mBinding.tvGoldOriginalPrice.visibility = View.VISIBLE
            mBinding.tvGoldPlanOfferDiscountTag.visibility = View.VISIBLE
            mBinding.tvGoldPlanOfferValidity.visibility = View.VISIBLE
        }
    }

    /**
     * Styles both plan cards for the chosen plan: the selected card on the light premium
     * background with dark text, the other one dark with light text.
     */
    private fun selectPlan(planType: Int) {
        // Stored before the styling, so the buy button and the details link use the new plan.
        checkedPlan = planType
        val annual = planType == NewUXUpsellPremiumMoreActivity.TYPE_ANNUAL
        // Each card has its own set of views. The selected flag is inverted for the lifetime card,
        // so exactly one card looks chosen.
        styleCard(
            annual, mBinding.clAnnualPlan, mBinding.ivStandardPlanCheck, mBinding.tvHighlightTagStandard,
            mBinding.tvAnnualPlanTitle, mBinding.tvStandardPlanOfferValidity, mBinding.tvStandardPlanOfferDiscountTag,
            mBinding.tvPriceStandard, mBinding.tvPriceTagStandard, mBinding.tvPriceStandardOriginalPrice, mBinding.ivArrowStandard
        )
        styleCard(
            !annual, mBinding.clLifetimePlan, mBinding.ivGoldPlanCheck, mBinding.tvHighlightTagGold,
            mBinding.tvLifetimePlanTitle, mBinding.tvGoldPlanOfferValidity, mBinding.tvGoldPlanOfferDiscountTag,
            mBinding.tvPriceGold, mBinding.tvPriceTagGold, mBinding.tvGoldOriginalPrice, mBinding.ivArrowGold
        )
        mBinding.tvCtaButtonText.text = if (annual) ctaButtonTextAnnual else ctaButtonTextLifetime
    }

    private fun styleCard(
        selected: Boolean, card: View, check: View, highlightTag: TextView, title: TextView,
        validity: TextView, discountTag: TextView, price: TextView, priceTag: TextView,
        originalPrice: TextView, arrow: ImageView
    ) {
        // A selected card uses black text on premium_bg, and an unselected one uses white. When
        // unselected, the title and the original price take their own dimmer colours.
        val textColor = ContextCompat.getColor(this, if (selected) R.color.black else R.color.white)
        card.setBackgroundResource(if (selected) R.drawable.premium_bg else R.drawable.unselected_gold_plan_bg)
        check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        highlightTag.setTextColor(textColor)
        highlightTag.setBackgroundResource(if (selected) R.drawable.round_color_gold_bg else R.drawable.round_color_white_10_alpha_bg)
        title.setTextColor(if (selected) textColor else ContextCompat.getColor(this, R.color.gold_title_color_inactive))
        validity.setTextColor(textColor)
        // The discount tag inverts: white on black when selected, black on white otherwise.
        discountTag.setTextColor(ContextCompat.getColor(this, if (selected) R.color.white else R.color.black))
        discountTag.setBackgroundResource(if (selected) R.drawable.round_color_black else R.drawable.round_color_white)
        price.setTextColor(textColor)
        priceTag.setTextColor(textColor)
        originalPrice.setTextColor(if (selected) textColor else ContextCompat.getColor(this, R.color.white50alpha))
        arrow.setImageResource(if (selected) R.drawable.ic_keyboard_arrow_black else R.drawable.ic_keyboard_arrow_white)
    }

    private fun startPurchaseFlowForSelectedPlan() {
        // Any checkedPlan other than lifetime buys the annual package.
        val pkg = if (checkedPlan == NewUXUpsellPremiumMoreActivity.TYPE_LIFETIME) lifetimePackage else annualPackage
        if (!NetworkUtils.isNetworkAvailable(this) || pkg == null) {
            // Without network, or while the offering's plans have not arrived, nothing is bought.
            Toast.makeText(applicationContext, if (NetworkUtils.isNetworkAvailable(this)) "Try again" else "Check Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        // Every failure is logged as an analytics event. A toast with the error appears only when
        // the user did not cancel.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(this, pkg).build(),
            onError = { error, userCancelled ->
                Utils.FirebaseEvents(this, "subs_page_subs_purchase_failure", null)
                if (!userCancelled) {
                    Toast.makeText(applicationContext, error.message, Toast.LENGTH_SHORT).show()
                }
            },
            onSuccess = { _, customerInfo ->
                Utils.FirebaseEvents(this, "subs_page_subs_purchase_success", null)
                Preferences.getInstance(applicationContext).markSubsAndIAPsFromCustomerInfo(customerInfo)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("non_pro_users")
                Toast.makeText(this, "Payment Successful!", Toast.LENGTH_SHORT).show()
                closeUpsell()
            }
        )
    }

    /**
     * On the first app start the flow goes on to clock setup, or to the clock once setup is done.
     */
    private fun closeUpsell() {
        // Without the first_app_start extra, the screen only finishes and returns to whatever
        // opened it.
        if (intent.getBooleanExtra("first_app_start", false)) {
            if (!sp.getBoolean("IS_CLOCK_SETUP_COMPLETE", false)) {
                startActivity(Intent(this, ClockSetupActivity::class.java))
            } else {
                val clock = Intent(this, DigitalClockScreen::class.java)
                // The saved theme JSON is parsed and passed as "data", the same key
                // ClockSetupActivity uses. If no theme is saved, the clock starts without that
                // extra.
                Preferences.getInstance(this).lastSelectedThemesData?.let {
                    clock.putExtra("data", Gson().fromJson(it, ThemeModelClass.Lists::class.java))
                }
                startActivity(clock)
            }
        }
        finish()
    }

    private fun setupListeners() {
        mBinding.icClose.setOnClickListener { closeUpsell() }
        mBinding.clAnnualPlan.setOnClickListener { selectPlan(NewUXUpsellPremiumMoreActivity.TYPE_ANNUAL) }
        mBinding.clLifetimePlan.setOnClickListener { selectPlan(NewUXUpsellPremiumMoreActivity.TYPE_LIFETIME) }
        mBinding.btnBuyNow.setOnClickListener {
            Utils.FirebaseEvents(this, "subs_page_subs_buy_clicked", null)
            startPurchaseFlowForSelectedPlan()
        }
        mBinding.tvSeeMoreDetails.setOnClickListener {
            // Gives the details screen the current plan and a flag that marks it as opened from
            // this link.
            startActivity(
                Intent(this, NewUXUpsellPremiumMoreActivity::class.java)
                    .putExtra("planType", checkedPlan)
                    .putExtra("FROM_SEE_MORE_DETAILS", true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customManager = CustomManager()
        customManager.setLanguage(this)
        customManager.setLocaleForNumbers(this)
        mBinding = ActivityNewUxupsellPremiumBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        sp = Preferences.getInstance(this).preferences
        // No rewarded ad is offered here, so the extend-by-ad part stays hidden.
        mBinding.llExtendUsageTime.visibility = View.GONE
        // The divider is hidden together with the extend-usage block.
        mBinding.llDividerOr.visibility = View.GONE
        // The strike-through is set once here. The price text arrives later through the binding
        // variables.
        mBinding.tvGoldOriginalPrice.showStrikeThroughNew(true)
        mBinding.tvPriceStandardOriginalPrice.showStrikeThroughNew(true)
        // The config is read first so that the button texts are in place before selectPlan writes
        // one of them to the button.
        setupPricesTemplateFromRevenueCatConfig()
        fetchRevenueCatPackages()
        selectPlan(NewUXUpsellPremiumMoreActivity.TYPE_LIFETIME)
        setupListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back takes the same path as the close icon, so on first start it also continues the
        // start flow.
        closeUpsell()
    }
}

/**
 * Adds or clears only the strike-through bit and keeps the other paint flags as they are.
 */
fun TextView.showStrikeThroughNew(show: Boolean) {
    paintFlags = if (show) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
