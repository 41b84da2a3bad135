/*
 * Shows the other apps in a list. The fragment-scoped MoreAppsViewModel fetches the list, and a
 * spinner stays visible until the first result is posted.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelteria.app.huge80sclock.Settings.more_apps.MoreAppsAdapter
import com.pelteria.app.huge80sclock.Settings.more_apps.MoreAppsViewModel
import com.pelteria.app.huge80sclock.databinding.FragmentMoreAppsBinding

/**
 * The served list of the maker's other apps, or the built-in list when the server cannot be
 * reached.
 */
class MoreAppsFragment : Fragment() {

    private lateinit var binding: FragmentMoreAppsBinding
    private val moreAppsViewModel: MoreAppsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreAppsBinding.inflate(inflater, container, false)
        navigateUpOn(binding.backBtn)
        binding.rvMoreApps.layoutManager = LinearLayoutManager(requireContext())
        // Each posted list replaces the adapter. The view model's success flag is passed along
        // with the list.
        moreAppsViewModel.liveDataObserver.observe(viewLifecycleOwner) {
            binding.cpiLoading.visibility = View.GONE
            binding.rvMoreApps.adapter = MoreAppsAdapter(it, moreAppsViewModel.isAPICallSuccessful, fragment = this,
                isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
        }
        // The fetch starts only while no list has been posted yet, so a recreated view reuses the
        // existing result instead of calling again.
        if (moreAppsViewModel.liveDataObserver.value == null) moreAppsViewModel.makeMoreAppsAPICall()
        return binding.root
    }
}
