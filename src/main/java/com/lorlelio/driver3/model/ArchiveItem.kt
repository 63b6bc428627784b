/*
 * Groups an optional trip, payment and statistics list, each defaulting to null.
 */
package com.lorlelio.driver3.model

import com.lorlelio.driver3.core.api.dto.Payment

data class ArchiveItem (
    val trip: Trip? = null,
    var payment: Payment? = null,
    var statistic: List<PaymentsStatistic>? = null
)
