/*
 * Entry screen of the settings navigation graph. Two ordered maps, keyed by group title and then
 * by child title, feed an expandable list, and a child tap navigates to the direction stored for
 * that title. The top premium features are read from Utils.getDefaultPlans as MainData. Each
 * feature is marked ad-viewed or purchased from preferences, and a tap opens a
 * TopFeatureBottomSheet for that plan.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.FragmentMainSettingBinding
import com.pelteria.app.huge80sclock.newFeature.adapter.ExpandableAdapter
import com.pelteria.app.huge80sclock.newFeature.adapter.TopPremiumFeaturesAdapter
import com.pelteria.app.huge80sclock.newFeature.newSettings.MainData
import com.pelteria.app.huge80sclock.newFeature.newSettings.TopFeatureBottomSheet
import com.pelteria.app.huge80sclock.utils.Preferences
import com.pelteria.app.huge80sclock.utils.Utils
import java.util.Locale

/**
 * Start of the settings graph: the expandable list of setting pages, the top premium features
 * (MainData of Utils.getDefaultPlans) and the more-info page.
 */
class MainSettingFragment : Fragment() {

    private lateinit var binding: FragmentMainSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSettingBinding.inflate(inflater, container, false)
        binding.backBtn.setOnClickListener { requireActivity().onBackPressed() }

        // linkedMapOf keeps insertion order, so the list positions and the lookup in the child
        // click listener stay aligned.
        val groups = linkedMapOf(
            getString(R.string.clock_preferences) to linkedMapOf(
                getString(R.string.visualizationCategory) to MainSettingFragmentDirections.actionMainSettingFragmentToDisplayFragment(),
                getString(R.string.formatting) to MainSettingFragmentDirections.actionMainSettingFragmentToFormattingFragment(),
                getString(R.string.orientation) to MainSettingFragmentDirections.actionMainSettingFragmentToOrientationFragment(),
                getString(R.string.night_mode) to MainSettingFragmentDirections.actionMainSettingFragmentToNightModeFragment()
            ),
            getString(R.string.functionality) to linkedMapOf(
                getString(R.string.alarmCategory) to MainSettingFragmentDirections.actionMainSettingFragmentToAlarmFragment(),
                getString(R.string.accessibility) to MainSettingFragmentDirections.actionMainSettingFragmentToAccessbilityFragment(),
                getString(R.string.battery) to MainSettingFragmentDirections.actionMainSettingFragmentToBatteryFragment(),
                getString(R.string.more_apps) to MainSettingFragmentDirections.actionMainSettingFragmentToMoreApps()
            )
        )
        // Group titles keep the map's order. The child titles are passed as plain lists keyed by
        // group title.
        val titles = ArrayList(groups.keys)
        binding.expandableLv.setAdapter(
            ExpandableAdapter(titles, HashMap(groups.mapValues { it.value.keys.toList() }))
        )
        // The group index picks a title and the child index walks the values in insertion order.
        // For example, group 1, child 2 gives the battery direction.
        binding.expandableLv.setOnChildClickListener { _, _, group, child, _ ->
            navigate(groups.getValue(titles[group]).values.elementAt(child))
            // Returning true consumes the click.
            true
        }
        binding.moreInfo.setOnClickListener {
            navigate(MainSettingFragmentDirections.actionMainSettingFragmentToMoreInfoFragment())
        }
        showTopFeatures()
        return binding.root
    }

    private fun navigate(directions: NavDirections) =
        NavHostFragment.findNavController(this).navigate(directions)

    /**
     * These states are read once when the view is created, so an unlock in the sheet appears in
     * this list only after the view is built again.
     */
    private fun showTopFeatures() {
        val sp = prefs()
        val proUser = Preferences.getInstance(requireContext()).isProUser
        // purchase_<feature>_upgrade has its rewarded trial under <feature>_one_day
        val oneDayKey = { planId: String -> planId.removePrefix("purchase_").removeSuffix("_upgrade") + "_one_day" }
        val plans = Gson().fromJson(Utils.getDefaultPlans(), MainData::class.java).data
        plans.forEach {
            // A missing key reads as 0, so the feature counts as ad-viewed only while the stored
            // expiry is still in the future.
            it.isAdViewed = System.currentTimeMillis() < sp.getLong(oneDayKey(it.planId), 0)
            // A pro user gets every plan marked as purchased. Otherwise the boolean stored under
            // the plan id decides.
            it.isPurchasedFeature = proUser || sp.getBoolean(it.planId, false)
        }
        // The click position indexes the same list that is handed to the adapter.
        val adapter = TopPremiumFeaturesAdapter(requireContext(), Locale.getDefault().language) { position ->
            val plan = plans[position]
            TopFeatureBottomSheet.newInstance(plan.planName, plan.planId, oneDayKey(plan.planId))
                .show(childFragmentManager, "TopFeature")
        }
        adapter.list = plans
        binding.rvPlans.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlans.adapter = adapter
    }
}
