/*
 * About page. It shows the app and SDK versions, opens the policy, social, mail and
 * subscription-management links, and goes to more apps or explains battery usage. Two
 * data-collection switches share bindCollection: each stores its own key, shows a related view and
 * starts or stops its SDK. Enabling either one is refused until the one-time help flag is set, and
 * the user is sent to the info tab of the tabbed settings instead.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.Settings.SettingsActivity_Clock
import com.pelteria.app.huge80sclock.WebViewActivity
import com.pelteria.app.huge80sclock.databinding.FragmentMoreInfoBinding
import com.raltatia.sdk.domain.RaltatiaSdk
import io.bravovia.Bravovia

/**
 * About the app: version, policy and social links, more apps, subscription, battery usage and the
 * data-collection switches ("isRaltaTia", "isBravovia").
 */
class MoreInfoFragment : Fragment() {

    private lateinit var binding: FragmentMoreInfoBinding
    /**
     * The policy is opened in an external viewer first, and in the in-app WebViewActivity through
     * the "URL" extra if that fails.
     */
    private val policy = "https://clock-policy.example/privacy-policy"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreInfoBinding.inflate(inflater, container, false)
        navigateUpOn(binding.backBtn)
        val context = requireContext()
        // The version line combines the app name with versionName from the package info.
        binding.version.text = "${getString(R.string.app_name)} - ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
        binding.bravoviaId.text = Bravovia.getVersionName()
        binding.privacy.setOnClickListener {
            // Any exception from launching the viewer falls back to the in-app web view.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policy)))
            } catch (e: Exception) {
                startActivity(Intent(context, WebViewActivity::class.java).putExtra("URL", policy))
            }
        }
        binding.fbBtn.setOnClickListener { open("https://www.facebook.com/exampleclockpage/") }
        binding.instaBtn.setOnClickListener { open("https://www.instagram.com/exampleclockpage/") }
        binding.contactUs.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(getString(R.string.mailTol)))) }
        binding.cancelLayout.setOnClickListener { open("https://play.google.com/store/account/subscriptions?package=" + context.packageName) }
        binding.similarApp.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(MoreInfoFragmentDirections.actionMoreInfoFragmentToMoreAppsFragment())
        }
        binding.batteryUsage.setOnClickListener {
            AlertDialog.Builder(context, R.style.PreferencesTheme).setTitle(R.string.batteryUsage)
                .setMessage(R.string.batteryUsageMessage).setPositiveButton(R.string.dialog_OK, null).show()
        }
        // The consent dialog and the deletion request live on the info page of the tabbed settings.
        binding.requestDeletion.setOnClickListener { openInfoTab() }
        bindCollection(binding.dataCollectionSwitch, "isRaltaTia", binding.requestDeletion) {
            if (it) RaltatiaSdk.startDataCollection(context) else RaltatiaSdk.stopDataCollection(context)
        }
        bindCollection(binding.bravoviaDataCollectionSwitch, "isBravovia", binding.bravoviaLin) {
            Bravovia.Consent.set(context, it)
            if (it) Bravovia.start(context) else Bravovia.stop(context)
        }
        return binding.root
    }

    private fun open(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Position 3 selects the info page of the tabbed settings.
     */
    private fun openInfoTab() =
        startActivity(Intent(requireContext(), SettingsActivity_Clock::class.java).putExtra("viewpager_position", 3))

    private fun bindCollection(switch: CompoundButton, key: String, shown: View, collect: (Boolean) -> Unit) {
        val sp = prefs()
        switch.isChecked = sp.getBoolean(key, false)
        // The related view (the deletion row or the second SDK's row) is visible only while its
        // switch is on.
        shown.visibility = if (switch.isChecked) View.VISIBLE else View.GONE
        switch.setOnClickListener {
            // Enabling before "KEY_help_One_TIME_Display" is set flips the switch back and opens
            // the info tab. Nothing is stored and no SDK is started. Turning a switch off is never
            // blocked.
            if (switch.isChecked && !sp.getBoolean("KEY_help_One_TIME_Display", false)) {
                switch.isChecked = false
                openInfoTab()
                return@setOnClickListener
            }
            // The key is saved first, then the related view is updated, then the SDK callback runs
            // with the new state.
            sp.edit().putBoolean(key, switch.isChecked).apply()
            shown.visibility = if (switch.isChecked) View.VISIBLE else View.GONE
            collect(switch.isChecked)
        }
    }
}
