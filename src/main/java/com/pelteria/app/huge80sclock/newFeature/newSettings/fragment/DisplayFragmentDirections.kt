/*
 * Supplies the navigation action from the display fragment to the size fragment, carrying no
 * arguments to the destination.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelteria.app.huge80sclock.R

class DisplayFragmentDirections private constructor() {
  companion object {
    fun actionDisplayFragmentToSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_displayFragment_to_sizeFragment)
  }
}
