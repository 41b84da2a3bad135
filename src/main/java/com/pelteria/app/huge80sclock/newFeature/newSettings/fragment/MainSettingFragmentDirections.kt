/*
 * Builds argument-free navigation actions leading from the main settings fragment to each settings
 * sub-screen and to the more-apps and more-info destinations. Every function wraps one action ID
 * from the generated R class in an ActionOnlyNavDirections, so callers can hand the result
 * straight to a NavController's navigate call. Each action ID must exist in the navigation graph
 * that hosts the main settings fragment, or navigation fails at runtime.
 */
package com.pelteria.app.huge80sclock.newFeature.newSettings.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelteria.app.huge80sclock.R

/**
 * The private constructor keeps the class from being instantiated, so only the companion functions
 * are used.
 */
class MainSettingFragmentDirections private constructor() {
  companion object {
    /**
     * Each factory returns a fresh object whose arguments bundle is empty, so the destination gets
     * no data through this route.
     */
    fun actionMainSettingFragmentToDisplayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_displayFragment)

    fun actionMainSettingFragmentToSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_sizeFragment)

    fun actionMainSettingFragmentToFormattingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_formattingFragment)

    fun actionMainSettingFragmentToAccessbilityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_accessbilityFragment)

    fun actionMainSettingFragmentToOrientationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_orientationFragment)

    fun actionMainSettingFragmentToNightModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_nightModeFragment)

    fun actionMainSettingFragmentToWallpaperFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_wallpaperFragment)

    fun actionMainSettingFragmentToScreenSaverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_screenSaverFragment)

    fun actionMainSettingFragmentToAlarmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_alarmFragment)

    fun actionMainSettingFragmentToWeatherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_weatherFragment)

    fun actionMainSettingFragmentToWidgetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_widgetFragment)

    fun actionMainSettingFragmentToWordClockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_wordClockFragment)

    fun actionMainSettingFragmentToBatteryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_batteryFragment)

    /**
     * This action targets moreApps rather than a name ending in Fragment, so the ID must match the
     * graph exactly as written.
     */
    fun actionMainSettingFragmentToMoreApps(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_moreApps)

    fun actionMainSettingFragmentToMoreInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainSettingFragment_to_moreInfoFragment)
  }
}
