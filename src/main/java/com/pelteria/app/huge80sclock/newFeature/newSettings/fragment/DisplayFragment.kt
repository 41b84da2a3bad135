/*
 * Binds the display switches of the clock to their preference keys. The date-style row follows the
 * date switch, and the three separator options follow the separator switch. It also binds the
 * date-style and layer-type choices and the premium burn-in switch.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentDisplayBinding
import com.pelteria.app.huge80sclock.utility.CustomConstants

/**
 * What the clock shows: seconds, date and its style, day, status bar, settings button,
 * separators, compact mode, quick settings, layer type and burn-in protection.
 */
class DisplayFragment : Fragment() {

    private lateinit var binding: FragmentDisplayBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDisplayBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        // The size page has no screen in the sources, so its row stays hidden.
        binding.llSize.visibility = View.GONE
        binding.vSize.visibility = View.GONE

        binding.secondcheck.bindPref(sp, "second", false)
        // The callback shows the date-style row only while the date is enabled.
        binding.datacheck.bindPref(sp, "date", false) {
            binding.dateStyleLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        bindChoice(binding.dateStyleLayout, binding.dateStyleSummary, R.string.dateStyle,
            CustomConstants.dateStyles, "dateStyle", 6)
        binding.giornocheck.bindPref(sp, "day", true)
        // Checked means the status bar is hidden, stored as "status" false.
        binding.statuscheck.isChecked = !sp.getBoolean("status", false)
        binding.statuscheck.setOnCheckedChangeListener { _, b -> sp.edit().putBoolean("status", !b).apply() }
        binding.prefcheck.bindPref(sp, "pref", false)
        // Turning separators off clears the portrait and blink boxes, but the landscape box keeps
        // its state.
        binding.separatoreSwitch.bindPref(sp, "showSeparator", false) {
            val visibility = if (it) View.VISIBLE else View.GONE
            binding.separatorLandcheck.visibility = visibility
            binding.separatorPortraitcheck.visibility = visibility
            binding.separatorblink.visibility = visibility
            if (!it) {
                binding.separatorPortraitcheck.isChecked = false
                binding.separatorblink.isChecked = false
            }
        }
        binding.separatorblink.bindPref(sp, "blink", false)
        binding.separatorLandcheck.bindPref(sp, "separatorLand", true)
        binding.separatorPortraitcheck.bindPref(sp, "separatorPortrait", false)
        binding.compactSwitch.bindPref(sp, "compact", false) {
            binding.compactSummary.setText(if (it) R.string.compact_activated else R.string.compact_deactivated)
        }
        binding.quickSwitch.bindPref(sp, "quick_setting_enable", true)
        // The layer types are offered in this array order, with no summary view.
        bindChoice(binding.setLayerType, null, R.string.setLayerType,
            intArrayOf(R.string.LAYER_TYPE_SOFTWARE, R.string.LAYER_TYPE_HARDWARE, R.string.LAYER_TYPE_NONE),
            "layerType", 0)
        // The burn-in switch goes through the premium check with the "burn_one_day" trial key and
        // the "purchase_burn_upgrade" plan.
        bindPremiumSwitch(binding.burnSwitch, "burn", R.string.burn, "burn_one_day", "purchase_burn_upgrade")
        return binding.root
    }
}
