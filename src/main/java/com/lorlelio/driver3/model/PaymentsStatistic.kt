/*
 * Gson model of payment counts with and without an amount, plus a nullable text total and
 * currency.
 */
package com.lorlelio.driver3.model

import com.google.gson.annotations.SerializedName

data class PaymentsStatistic (
    @SerializedName("count_with_amount") val countWithAmount: Int,
    @SerializedName("total_sum") val totalSum: String?,
    @SerializedName("count_without_amount") val countWithoutAmount: Int,
    @SerializedName("currency") val currency: String
)
