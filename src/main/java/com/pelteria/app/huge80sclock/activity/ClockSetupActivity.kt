/*
 * Saves the setup choice to shared preferences on every tap, so reopening the screen brings back
 * the last choice. getStarted builds a fixed default theme and saves it as the last selected theme
 * with "isCustom" set. It then launches the clock with that theme under the "data" extra and
 * finishes, so this screen leaves the back stack.
 */
package com.pelteria.app.huge80sclock.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelteria.app.huge80sclock.DigitalClockScreen
import com.pelteria.app.huge80sclock.databinding.ActivityClockSetupBinding
import com.pelteria.app.huge80sclock.model.ThemeModelClass
import com.pelteria.app.huge80sclock.newFeature.newThemes.CreateClockActivity
import com.pelteria.app.huge80sclock.utility.CustomManager
import com.pelteria.app.huge80sclock.utils.Preferences

/**
 * First-run choice between the default theme and making one's own clock. "Get started" marks the
 * setup done and opens the clock; with "create your clock" the clock editor opens on top of it.
 */
class ClockSetupActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityClockSetupBinding
    private lateinit var sp: SharedPreferences

    /**
     * Both radio buttons are set together so that exactly one stays checked. The choice is written
     * at once with apply(), which saves asynchronously.
     */
    private fun selectChoice(createYourClock: Boolean) {
        mBinding.rbCreateYourClock.isChecked = createYourClock
        mBinding.rbDefaultTheme.isChecked = !createYourClock
        sp.edit().putBoolean(KEY_CREATE_YOUR_CLOCK, createYourClock).apply()
    }

    /**
     * Always returns a new theme with id 0 and category type "Custom". getStarted both saves this
     * theme and passes it to the clock.
     */
    private fun defaultTheme(): ThemeModelClass.Lists {
        val theme = ThemeModelClass.Lists()
        val background = ThemeModelClass.Background()
        val category = ThemeModelClass.Category()
        val font = ThemeModelClass.Font()
        category.type = "Custom"
        font.family = "Poppins#FF0200"
        font.color = "#FF0200"
        background.color = "#000000"
        theme.id = 0
        theme.background = background
        theme.category = category
        theme.font = font
        return theme
    }

    private fun getStarted() {
        val preferences = Preferences.getInstance(this)
        val theme = defaultTheme()
        preferences.putLastSelectedTheme(theme)
        preferences.putBoolean("isCustom", true)
        // NewUXUpsellPremiumActivity.closeUpsell reads this flag on first start to choose between
        // this setup screen and the clock.
        sp.edit().putBoolean("IS_CLOCK_SETUP_COMPLETE", true).apply()
        val clock = Intent(this, DigitalClockScreen::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", theme)
        clock.putExtras(bundle)
        // Reads the radio button instead of the stored preference. The two agree because
        // selectChoice always sets both.
        if (mBinding.rbCreateYourClock.isChecked) {
            // startActivities pushes the intents in array order. The clock therefore sits under
            // the editor, and backing out of the editor returns to it.
            startActivities(arrayOf(clock, Intent(this, CreateClockActivity::class.java)))
        } else {
            startActivity(clock)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomManager().setLanguage(this)
        mBinding = ActivityClockSetupBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        sp = Preferences.getInstance(this).preferences
        // No native ad is loaded on this screen.
        mBinding.llAdContainerClockSetup.visibility = View.GONE
        // Brings back the earlier choice. If nothing was saved, it falls back to the default
        // theme.
        selectChoice(sp.getBoolean(KEY_CREATE_YOUR_CLOCK, false))
        // The card and its radio button select the same option, so a tap on either one keeps the
        // pair in sync.
        mBinding.cvCreateYourClock.setOnClickListener { selectChoice(true) }
        mBinding.rbCreateYourClock.setOnClickListener { selectChoice(true) }
        mBinding.cvDefaultTheme.setOnClickListener { selectChoice(false) }
        mBinding.rbDefaultTheme.setOnClickListener { selectChoice(false) }
        mBinding.cvGetStarted.setOnClickListener { getStarted() }
    }

    companion object {
        const val KEY_CREATE_YOUR_CLOCK = "clock_setup_create_your_clock"
    }
}
