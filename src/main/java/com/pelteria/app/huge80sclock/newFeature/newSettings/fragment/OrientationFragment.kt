/*
 * Binds two settings rows to the default shared preferences. The orientation row stores the chosen
 * index of CustomConstants.orientazioni under "orPref", with a default of 2. The vertical-portrait
 * switch stores "verticalPortrait", with a default of true, and when the user actually toggles it,
 * it also sets "restartActivity" and "refreshing_activity".
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentOrientationBinding
import com.pelteria.app.huge80sclock.utility.CustomConstants

/**
 * Screen orientation ("orPref": portrait, landscape, automatic) and the vertical portrait layout.
 */
class OrientationFragment : Fragment() {

    private lateinit var binding: FragmentOrientationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrientationBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        bindChoice(binding.orientazioneLayout, binding.orientazioneSummary, R.string.orientation,
            CustomConstants.orientazioni, "orPref", 2)
        // bindPref calls onChange once with the stored value before any click happens. This flag
        // lets that first call only set the summary text, without raising the two restart flags.
        var first = true
        binding.verticalPortraitSwitch.bindPref(sp, "verticalPortrait", true) {
            binding.verticalPortraitSummary.setText(if (it) R.string.verticalPortrait_On else R.string.verticalPortrait_Off)
            // the clock screen is rebuilt with the new portrait layout
            if (!first) sp.edit().putBoolean("restartActivity", true).putBoolean("refreshing_activity", true).apply()
            first = false
        }
        return binding.root
    }
}
