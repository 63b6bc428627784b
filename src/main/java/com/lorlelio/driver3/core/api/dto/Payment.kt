/*
 * Payment record read with Gson, whose snake_case JSON keys map onto camelCase properties;
 * implementing Serializable lets instances go wherever Java serialization is used.
 */
package com.lorlelio.driver3.core.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Payment(
  val id: Int,
  val type: Int,
  @SerializedName("object_id") val objectId: Int,
  val amount: String?,
  @SerializedName("created_at") val createdAt: Date,
  @SerializedName("paid_at") val paidAt: Date?,
  @SerializedName("trip_currency") val tripCurrency: String,
  @SerializedName("updated_at") val updatedAt: Date,
  @SerializedName("payment_status") val paymentStatus: Int
) : Serializable
