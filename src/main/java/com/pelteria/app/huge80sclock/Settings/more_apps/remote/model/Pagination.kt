/*
 * Holds counters for page position, page count, page size and total; each defaults to zero.
 */
package com.pelteria.app.huge80sclock.Settings.more_apps.remote.model

data class Pagination(
    val page: Int = 0,
    val pageCount: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0
)
