/*
 * Runs a three-page onboarding pager with a row of bar indicators, then sends the user onward.
 * onCreate calls initView, which builds the adapter before wiring the pager, indicators and
 * buttons, because the indicator setup reads the adapter's item count. Each page change recolours
 * the bars and switches the action button between next and get started. The action button on the
 * last page and the skip button both log an event and call moveToHomeOrNudge. That method writes
 * preference flags, opens the upsell, setup or clock screen, and finishes this activity.
 */
package com.pelteria.app.huge80sclock.newFeature.onBoarding

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.activity.ClockSetupActivity
import com.pelteria.app.huge80sclock.activity.NewUXUpsellPremiumActivity
import com.pelteria.app.huge80sclock.databinding.ActivityOnBoardingBinding
import com.pelteria.app.huge80sclock.model.ThemeModelClass
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.FadingPageTransformer
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class OnBoardingActivity : AppCompatActivity() {
    private lateinit var mbinding: ActivityOnBoardingBinding
    private var onBoardingAdapter: OnBoardingAdapter? = null
    private lateinit var sp: SharedPreferences
    /**
     * Index of the bar that is currently highlighted, so that only this bar fades out when the
     * page changes. It starts at 0 to match the first page.
     */
    var previousActiveIndex = 0

    /**
     * Animates the background through setBackgroundColor, with ArgbEvaluator blending each colour
     * channel over 300 ms. The fade always starts from white, not from the bar's current colour.
     */
    private fun animateView(view: View) {
        val fromColor = ContextCompat.getColor(this, R.color.white)
        val toColor = ContextCompat.getColor(this, R.color.white50alpha)

        val colorAnimator =
            ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), fromColor, toColor)
        colorAnimator.duration = 300
        colorAnimator.start()
    }

    private fun initView() {
        // sp must be set here before any click, since moveToHomeOrNudge reads and writes it.
        sp = Preferences.getInstance(this).preferences
        setOnBoardingItem()
        mbinding.onboardingViewPager.adapter = onBoardingAdapter
        mbinding.onboardingViewPager.setPageTransformer(FadingPageTransformer())
        setOnBoardingIndicator()
        // Highlights the first bar. Because previousActiveIndex is also 0, no bar takes the fade
        // branch on this call.
        setCurrentOnBoardingIndicators(0)

        mbinding.onboardingViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentOnBoardingIndicators(position)
            }
        })

        mbinding.tvButtonOnBoardingAction.setOnClickListener {
            // With three pages, pages 0 and 1 pass the check and advance. On page 2, 2 + 1 < 3
            // fails, so onboarding completes. A null adapter counts as 0 pages and always
            // completes.
            if (mbinding.onboardingViewPager.currentItem + 1 < (onBoardingAdapter?.itemCount
                    ?: 0)
            ) {
                // Posting queues the page change for a later main-thread pass instead of running
                // it inside the click callback.
                Handler(Looper.getMainLooper()).post {
                    mbinding.onboardingViewPager.setCurrentItem(
                        mbinding.onboardingViewPager.currentItem + 1,
                        true
                    )
                }
            } else {
                // The version is sent twice, once in a Bundle and once in a map, and both go to
                // Utils.event.
                val bundle = Bundle()
                val prop = HashMap<String, String>()
                bundle.putString("app_version", "7.7.5")
                prop["app_version"] = "7.7.5"
                Utils.event(this, "onboarding_completed", bundle, prop)
                moveToHomeOrNudge()
            }
        }
        mbinding.tvSkip.setOnClickListener {
            val bundle = Bundle()
            val prop = HashMap<String, String>()
            bundle.putString("app_version", "7.7.5")
            prop["app_version"] = "7.7.5"
            Utils.event(this, "onboarding_skipped", bundle, prop)
            moveToHomeOrNudge()
        }
    }

    private fun moveToHomeOrNudge() {
        // Builds a default custom theme with black background and red font. It is only used by the
        // clock-screen branch below.
        val tempList = ThemeModelClass.Lists()
        val tempBackground = ThemeModelClass.Background()
        val tempCategory = ThemeModelClass.Category()
        val tempFont = ThemeModelClass.Font()
        tempCategory.type = "Custom"
        tempFont.family = "Poppins#FF0200"
        tempFont.color = "#FF0200"
        tempBackground.color = "#000000"
        tempList.id = 0
        tempList.background = tempBackground
        tempList.category = tempCategory
        tempList.font = tempFont
        sp.edit().putBoolean("isCustom", true).apply()
        // The first call sets FirstTime. Every later call sets notFirst instead.
        if (!sp.getBoolean("FirstTime", false)) {
            sp.edit().putBoolean("FirstTime", true).apply()
        } else {
            sp.edit().putBoolean("notFirst", true).apply()
        }
        // Users without a purchase always see the upsell first. Purchasers who have not finished
        // setup go to ClockSetupActivity. Everyone else opens the clock screen with the default
        // theme.
        if(!Preferences.getInstance(this).isIAPUser()) {
            startActivity(Intent(this, NewUXUpsellPremiumActivity::class.java).putExtra("first_app_start", true))
        } else if (!sp.getBoolean("IS_CLOCK_SETUP_COMPLETE", false)) {
            startActivity(
                Intent(this, ClockSetupActivity::class.java)
            )
        } else {
            val intent = Intent(this, DigitalClockScreen::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", tempList as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Finishing removes onboarding from the back stack, so Back does not return to it.
        finish()
    }

    /**
     * Moving from page 0 to 1: bar 0 matches previousActiveIndex, so it fades and
     * previousActiveIndex becomes 1. Bar 1 turns blue, and bar 2 is set to the dim colour.
     */
    private fun setCurrentOnBoardingIndicators(index: Int) {
        val childCount = mbinding.layoutOnboardingIndicators.childCount
        for (i in 0..<childCount) {
            val tempView = mbinding.layoutOnboardingIndicators.getChildAt(i)
            if (i == index) {
                tempView.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_btn))
            } else {
                if (i == previousActiveIndex) {
                    animateView(tempView)
                    previousActiveIndex = index
                } else {
                    tempView.setBackgroundColor(ContextCompat.getColor(this, R.color.white50alpha))
                }
            }
        }

        // With more than one page, the last page hides skip and shows get started. Every other
        // case shows skip and next.
        if (onBoardingAdapter?.itemCount ?: 0 > 1) {
            if (index == (onBoardingAdapter?.itemCount ?: 0) - 1) {
                // INVISIBLE keeps the skip button's space, so the layout does not shift.
                mbinding.tvSkip.visibility = View.INVISIBLE
                mbinding.tvButtonOnBoardingAction.text = getString(R.string.get_started)
            } else {
                mbinding.tvSkip.visibility = View.VISIBLE
                mbinding.tvButtonOnBoardingAction.text = getString(R.string.next)
            }
        } else {
            mbinding.tvSkip.visibility = View.VISIBLE
            mbinding.tvButtonOnBoardingAction.text = getString(R.string.next)
        }
    }


    private fun setOnBoardingIndicator() {
        // One view is created per page. The !! fails if setOnBoardingItem has not run first.
        val indicators = arrayOfNulls<View>(onBoardingAdapter!!.itemCount)
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        // setMargins takes pixels, so the gap between bars depends on screen density.
        layoutParams.setMargins(12, 0, 12, 0)
        // weightSum equals the bar count and each bar has weight 1, so every bar gets an equal
        // share of the width. All bars share this same LayoutParams object.
        mbinding.layoutOnboardingIndicators.weightSum = indicators.size.toFloat()
        for (i in indicators.indices) {
            indicators[i] = View(applicationContext)
            indicators[i]?.setBackgroundColor(ContextCompat.getColor(this, R.color.white50alpha))
            indicators[i]?.layoutParams = layoutParams
            mbinding.layoutOnboardingIndicators.addView(indicators[i])
        }

    }

    /**
     * The page order here is the pager's order: customize, weather and battery, then free premium
     * themes. Each page pairs a raw resource with a title and description.
     */
    private fun setOnBoardingItem() {
        val onBoardingItems = ArrayList<OnBoardingItem>()

        onBoardingItems.add(
            OnBoardingItem(
                R.raw.customize_clock, getString(R.string.customize_your_clock),
                getString(R.string.customize_your_clock_description)
            )
        )
        onBoardingItems.add(
            OnBoardingItem(
                R.raw.weather_battery_level, getString(R.string.weather_battery_level),
                getString(R.string.weather_battery_level_description)
            )
        )
        onBoardingItems.add(
            OnBoardingItem(
                R.raw.free_premium_themes, getString(R.string.free_premium_themes),
                getString(R.string.free_premium_themes_description)
            )
        )

        onBoardingAdapter = OnBoardingAdapter(
            onBoardingItems,
            context = this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before the layout is inflated and before initView loads any
        // strings.
        CustomManager().setLanguage(this)
        mbinding = ActivityOnBoardingBinding.inflate(layoutInflater)
        val view = mbinding.root
        setContentView(view)

        initView()

    }
}
