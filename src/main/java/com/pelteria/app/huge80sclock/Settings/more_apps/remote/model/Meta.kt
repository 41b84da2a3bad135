/*
 * Wraps paging details and defaults to a Pagination whose counters are all zero.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Meta(
    val pagination: Pagination = Pagination()
)
