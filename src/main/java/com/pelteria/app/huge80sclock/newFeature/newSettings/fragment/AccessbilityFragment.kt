/*
 * Binds the talking-clock switch to "talkback" and toggles the floating clock service, checking
 * the premium lock first and the overlay permission second.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.FloatingClockService
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentAccessbilityBinding
import com.pelteria.app.huge80sclock.newFeature.newSettings.TopFeatureBottomSheet

/**
 * The talking clock ("talkback") and the premium floating clock.
 */
class AccessbilityFragment : Fragment() {

    private lateinit var binding: FragmentAccessbilityBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessbilityBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        // Pitch, speed and interval are set on the first page of the tabbed settings.
        binding.talkSettings.visibility = View.GONE
        binding.talkSwitch.bindPref(sp, "talkback", false)

        binding.floating.setOnClickListener {
            // A true result ends the click here, so a locked feature never reaches the permission
            // check or the service.
            if (offerIfLocked(R.string.floating, "floating_one_day", "purchase_floating_upgrade")) return@setOnClickListener
            val service = Intent(requireContext(), FloatingClockService::class.java)
            // Without the permission, neither the running flag nor the service changes on this
            // tap.
            if (!Settings.canDrawOverlays(requireContext())) {
                // NewSettingActivity starts the clock once the permission is granted
                TopFeatureBottomSheet.startFloatingService = true
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().packageName)))
            } else if (sp.getBoolean("floatingIsRunning", false)) {
                sp.edit().putBoolean("floatingIsRunning", false).apply()
                requireContext().stopService(service)
            } else {
                sp.edit().putBoolean("floatingIsRunning", true).apply()
                requireContext().startService(service)
            }
        }
        return binding.root
    }
}
