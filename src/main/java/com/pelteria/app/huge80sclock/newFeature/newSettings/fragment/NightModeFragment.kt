/*
 * Binds night mode with a summary that follows it, and the premium night-control choice and
 * scheduled night mode. The night-control summary shows the static brightness for mode 0 and the
 * chosen control's label otherwise.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentNightModeBinding
import com.pelteria.app.huge80sclock.utility.CustomConstants

/**
 * Night mode ("night"), and the premium night controls ("nightControls") and scheduled night mode
 * ("scheduleNightMode").
 */
class NightModeFragment : Fragment() {

    private lateinit var binding: FragmentNightModeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNightModeBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        binding.notteSwitch.bindPref(sp, "night", false) {
            binding.notteSummary.setText(if (it) R.string.night_summary_activated else R.string.night_summary_deactivated)
        }
        // Mode 0 means static brightness, shown from "notteLum" with a default of 35. Any other
        // mode shows the label at that index of CustomConstants.nightControls.
        val nightControlSummary = {
            val mode = sp.getInt("nightControls", 0)
            binding.NightControlSummary.text = if (mode == 0)
                getString(R.string.nightControlStatic, sp.getInt("notteLum", 35))
            else getString(CustomConstants.nightControls[mode])
        }
        // The third-from-last argument is a premium gate that uses the "notteMethod_one_day" trial
        // key. The trailing block runs on a change: it raises "restartActivity" and
        // "refreshing_activity", then rebuilds the summary.
        bindChoice(binding.NightControlLayout, null, R.string.night_control, CustomConstants.nightControls,
            "nightControls", 0,
            { offerIfLocked(R.string.night_control, "notteMethod_one_day", "purchase_night_controls_upgrade") }) {
            sp.edit().putBoolean("restartActivity", true).putBoolean("refreshing_activity", true).apply()
            nightControlSummary()
        }
        // Fills in the summary once before any change.
        nightControlSummary()
        // The weekly table is edited on the premium page of the tabbed settings.
        binding.editScheduleNightMode.visibility = View.GONE
        bindPremiumSwitch(binding.scheduleNightModeSwitch, "scheduleNightMode", R.string.schedule_night_mode,
            "schedule_one_day", "purchase_schedule_night_mode_upgrade")
        return binding.root
    }
}
