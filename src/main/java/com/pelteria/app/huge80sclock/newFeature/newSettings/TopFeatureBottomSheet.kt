/*
 * Shows the unlock sheet for the premium feature named by the "plan_id" argument and asks the
 * activity-scoped PlayBillingSharedViewModel for that plan's pricing once the observers are in
 * place. The view model pushes the annual price, the feature price, errors and unlock events back
 * through LiveData. The feature unlocks in one of three ways: a rewarded ad writes an expiry 24
 * hours ahead under the "one_day" key, a one-time purchase of the plan, or the subscription. Each
 * unlock goes through onUnlocked. For the floating clock, onUnlocked also starts the service or
 * asks for the overlay permission, and it always dismisses the sheet.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.beldero.adhelper.core.RewardVideoHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelteria.app.huge80sclock.FloatingClockService
import com.pelteria.app.huge80sclock.R
import com.pelteria.app.huge80sclock.databinding.BottomSheetTopPremiumFeatureBinding
import java.util.concurrent.TimeUnit

/**
 * Unlock sheet of one premium feature: a rewarded trial, the feature's lifetime package or the
 * annual subscription, bought through the activity's PlayBillingSharedViewModel.
 */
class TopFeatureBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Set when the floating clock was unlocked before the overlay permission; NewSettingActivity
         * starts the service once the user comes back with the permission.
         */
        @JvmStatic
        var startFloatingService = false

        /**
         * The argument keys must match the ones onCreateView reads. "plan_id" is read with !!, so
         * a sheet built without newInstance throws when its view is created.
         */
        fun newInstance(title: String, planId: String, oneDayKey: String) = TopFeatureBottomSheet().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("plan_id", planId)
                putString("one_day", oneDayKey)
            }
        }
    }

    /**
     * The view model is shared with the hosting activity, so purchase results started on the
     * activity arrive in this sheet's observers.
     */
    private val playBillingSharedViewModel: PlayBillingSharedViewModel by activityViewModels()
    private lateinit var binding: BottomSheetTopPremiumFeatureBinding
    /**
     * This one value sets both the label and the stored expiry, so changing it changes both
     * together.
     */
    private val trialHours = 24

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTopPremiumFeatureBinding.inflate(inflater, container, false)
        val planId = requireArguments().getString("plan_id")!!
        binding.tvPremiumFeatureTitle.text = requireArguments().getString("title")
        binding.tvTryFreeHours.text = "$trialHours ${getString(R.string.hours)}"
        binding.ivCloseIcon.setOnClickListener { dismiss() }

        playBillingSharedViewModel.getPlanDetailsLiveData().observe(viewLifecycleOwner) {
            binding.tvGoldPlanPrice.text = it.planPrice
        }
        playBillingSharedViewModel.featurePlanDetails.observe(viewLifecycleOwner) {
            binding.tvFeaturePrice.text = it.planPrice
        }
        playBillingSharedViewModel.getErrorMessagePlanLiveData().observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.errorMessageResourceId, Toast.LENGTH_SHORT).show()
        }
        // The observer can receive any plan id. Only a match with this sheet's plan closes it, so
        // a sheet for another feature stays open.
        playBillingSharedViewModel.userUnlockedFeature.observe(viewLifecycleOwner) {
            if (it == planId) onUnlocked(planId)
        }
        // Any emitted subscription details count as unlocking this sheet's plan. There is no plan
        // id check here.
        playBillingSharedViewModel.purchasedSubscriptionDetails.observe(viewLifecycleOwner) {
            onUnlocked(planId)
        }
        // The query runs after the observers are registered, so its results are shown as soon as
        // they arrive.
        playBillingSharedViewModel.queryProductPricingDetails(planId, requireActivity())

        binding.watchAdAccess.setOnClickListener {
            with(RewardVideoHelper) {
                requireActivity().showRewardVideoAd { rewarded ->
                    if (rewarded) {
                        // The expiry is stored as an absolute time in milliseconds: now plus 24 ×
                        // 3,600,000 = 86,400,000. MainSettingFragment marks the ad as viewed while
                        // the current time is still below this value.
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putLong(
                            requireArguments().getString("one_day"),
                            System.currentTimeMillis() + TimeUnit.HOURS.toMillis(trialHours.toLong())
                        ).apply()
                        onUnlocked(planId)
                    }
                }
            }
        }
        binding.buyNowUnlimitedAccess.setOnClickListener {
            playBillingSharedViewModel.purchaseOneTimeInApp(requireActivity(), planId)
        }
        binding.subscribeNowUnlimitedAccess.setOnClickListener {
            playBillingSharedViewModel.purchaseSubscription(requireActivity())
        }
        return binding.root
    }

    private fun onUnlocked(planId: String) {
        // Only the floating clock plan needs extra work. Every other plan just closes the sheet.
        if (planId == "purchase_floating_upgrade") {
            if (Settings.canDrawOverlays(requireContext())) {
                requireContext().startService(Intent(requireContext(), FloatingClockService::class.java))
            } else {
                startFloatingService = true
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
                )
            }
        }
        // The sheet closes whether or not the service could be started yet.
        dismiss()
    }
}
