/*
 * Alarm settings page. It opens the system alarm list, brings up the alarm volume panel and binds
 * how and whether the clock shows the alarm. It also edits the display offset through a picker
 * running from -60 to 60 minutes. onResume rereads the next alarm from AlarmManager, so the
 * summary is up to date after the user returns from the clock app.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentAlarmBinding
import com.pelteria.app.huge80sclock.utility.CustomConstants
import com.pelteria.app.huge80sclock.utility.CustomManager

/**
 * The next system alarm, its volume, how the clock shows it ("show_alarm"), showing the clock
 * with no alarm ("showWithNoAlarm") and the minutes it is shown early ("alarmOffset", "five").
 */
class AlarmFragment : Fragment() {

    private lateinit var binding: FragmentAlarmBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        binding.bugAlarm.visibility = View.GONE

        binding.svegliaLayout.setOnClickListener {
            // When no activity handles ACTION_SHOW_ALARMS, the fallback opens the clock app's
            // store listing with ACTION_VIEW.
            try {
                startActivity(Intent(AlarmClock.ACTION_SHOW_ALARMS))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock")))
            }
        }
        binding.volume.setOnClickListener {
            val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Setting the alarm stream to its current level changes nothing. FLAG_SHOW_UI makes
            // the system show its volume panel, where the user makes the actual change.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                audioManager.getStreamVolume(AudioManager.STREAM_ALARM), AudioManager.FLAG_SHOW_UI)
        }
        bindChoice(binding.alarmShownLayout, binding.alarmShownSummary, R.string.set_alarm,
            CustomConstants.alarms, "show_alarm", 0)
        binding.showWithNoAlarm.bindPref(sp, "showWithNoAlarm", false)

        // The summary is visible only while "five" is true, and it shows the stored offset with a
        // default of 5.
        val offsetSummary = {
            binding.fiveSummary.visibility = if (sp.getBoolean("five", false)) View.VISIBLE else View.GONE
            binding.fiveSummary.text = getString(R.string.alarmOffset, sp.getInt("alarmOffset", 5))
        }
        offsetSummary()
        binding.fiveLayout.setOnClickListener {
            val dialog = AppCompatDialog(requireContext(), R.style.PreferencesTheme)
            dialog.setContentView(R.layout.dialog_alarm_offset)
            val picker = dialog.findViewById<NumberPicker>(R.id.alarmOffsetPicker)!!
            // index i stands for i - 60 minutes
            picker.minValue = 0
            picker.maxValue = 120
            picker.displayedValues = Array(121) { "${it - 60} " }
            // Stored minutes map to a picker index by adding 60. The default 5 becomes index 65,
            // and -60 becomes index 0.
            picker.value = sp.getInt("alarmOffset", 5) + 60
            dialog.findViewById<Button>(R.id.okDialog)!!.setOnClickListener {
                // Index 60 means no offset, so "five" is false exactly then. For example, index 50
                // stores -10 with "five" true.
                sp.edit().putInt("alarmOffset", picker.value - 60).putBoolean("five", picker.value != 60).apply()
                offsetSummary()
                dialog.dismiss()
            }
            dialog.show()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // nextAlarmClock is null when no alarm is scheduled, which selects the "off" summary.
        val next = (requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock
        binding.svegliaSummary.text = if (next == null) getString(R.string.set_alarm_off)
        else getString(R.string.set_alarm_on, CustomManager().buildAlarmTime(requireContext(), next.triggerTime))
    }
}
