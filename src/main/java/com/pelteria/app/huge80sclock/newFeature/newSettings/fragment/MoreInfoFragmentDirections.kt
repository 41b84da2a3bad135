/*
 * Supplies the single argument-free navigation action from the more-info fragment to the more-apps
 * fragment, backed by one generated action ID.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelteria.app.huge80sclock.R

class MoreInfoFragmentDirections private constructor() {
  companion object {
    fun actionMoreInfoFragmentToMoreAppsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreInfoFragment_to_moreAppsFragment)
  }
}
