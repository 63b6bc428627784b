/*
 * Holds a filter type and a start-time range; startTimeTo may be null.
 */
package com.lorlelio.driver3.model

data class ArchiveFilter (
        val filterType: FilterType,
        var startTimeFrom: String,
        val startTimeTo: String?
)
