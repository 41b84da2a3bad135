/*
 * Nests one DataX, linking Attributes.appLogo to the logo's AttributesX.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class AppLogo(
    val data: DataX
)
