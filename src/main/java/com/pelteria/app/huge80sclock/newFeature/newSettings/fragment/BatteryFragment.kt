/*
 * Binds the premium battery switch and drives the auto-close threshold. The threshold is a
 * percentage where 0 means off: switching on opens a 0–50% picker, and switching off stores 0.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentBatteryBinding

/**
 * The premium battery level ("battery") and auto close on low battery ("autoKill", a percentage,
 * 0 is off).
 */
class BatteryFragment : Fragment() {

    private lateinit var binding: FragmentBatteryBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBatteryBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        bindPremiumSwitch(binding.batterySwitch, "battery", R.string.battery, "battery_one_day", "purchase_battery_upgrade")

        // The switch state is always derived again from the stored percentage, so after any click
        // the switch shows what is saved, not what was tapped.
        val autoKill = {
            val percent = sp.getInt("autoKill", 0)
            binding.autoKillSwitch.isChecked = percent > 0
            binding.autoKillSummary.text =
                if (percent > 0) getString(R.string.autoKillSummary, percent) else getString(R.string.off)
        }
        autoKill()
        binding.autoKillSwitch.setOnClickListener {
            // A stored 0 means off, so this tap opens the picker. Only OK saves a value. If the
            // dialog is closed any other way, 0 stays and the dismiss listener turns the switch
            // back off. Picking 0% and pressing OK also leaves it off.
            if (sp.getInt("autoKill", 0) == 0) {
                val dialog = AppCompatDialog(requireContext(), R.style.PreferencesTheme)
                dialog.setContentView(R.layout.dialog_autokill)
                val picker = dialog.findViewById<NumberPicker>(R.id.autoKillPicker)!!
                picker.minValue = 0
                picker.maxValue = 50
                picker.displayedValues = Array(51) { "$it%" }
                // The picker opens at 5%, not at the stored value, which is always 0 on this path.
                picker.value = 5
                dialog.setOnDismissListener { autoKill() }
                dialog.findViewById<Button>(R.id.okDialog)!!.setOnClickListener {
                    sp.edit().putInt("autoKill", picker.value).apply()
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                sp.edit().putInt("autoKill", 0).apply()
            }
            // This runs right after show(), before the user chooses, so the switch reads off while
            // the dialog is open. The dismiss listener refreshes it after OK.
            autoKill()
        }
        return binding.root
    }
}
