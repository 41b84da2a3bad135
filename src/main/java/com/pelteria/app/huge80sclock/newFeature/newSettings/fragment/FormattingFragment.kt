/*
 * Binds the hour format, AM/PM and leading-zero switches. Whenever format or zero changes, both
 * summaries are rebuilt from a sample time.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelteria.app.huge80sclock.databinding.FragmentFormattingBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 24-hour format ("format"), AM/PM in 12-hour mode ("showAMPM") and the leading zero ("zeroH"),
 * each summary showing a sample time.
 */
class FormattingFragment : Fragment() {

    private lateinit var binding: FragmentFormattingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFormattingBinding.inflate(inflater, container, false)
        val sp = prefs()
        navigateUpOn(binding.backBtn)
        // 8:30 is used because its single-digit hour shows the effect of the leading zero and of
        // the AM/PM marker.
        val sample = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 30) }.time
        // Pattern example: with "format" false and "zeroH" true, the pattern is "hh:mm a", giving
        // "08:30" plus the locale's AM marker. With "format" true and "zeroH" false, it is "H:mm",
        // giving "8:30".
        val summaries = {
            val zero = sp.getBoolean("zeroH", true)
            val hour = if (sp.getBoolean("format", true)) "H" else "h"
            val pattern = (if (zero) hour + hour else hour) + ":mm" + if (hour == "h") " a" else ""
            binding.formatoSummary.text = SimpleDateFormat(pattern, Locale.getDefault()).format(sample)
            binding.zeroSummary.text = SimpleDateFormat(if (zero) "HH:mm" else "H:mm", Locale.getDefault()).format(sample)
        }
        binding.formatoSwitch.bindPref(sp, "format", true) {
            // The AM/PM option is hidden in 24-hour mode, where it has no effect.
            binding.showAMPMcheck.visibility = if (it) View.GONE else View.VISIBLE
            summaries()
        }
        binding.showAMPMcheck.bindPref(sp, "showAMPM", true)
        binding.zeroSwitch.bindPref(sp, "zeroH", true) { summaries() }
        return binding.root
    }
}
