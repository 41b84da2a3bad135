/*
 * Pairs a required list of Data entries with paging metadata that defaults to empty.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class MoreAppsDTO(
    val data: List<Data>,
    val meta: Meta = Meta()
)
