/*
 * Request body carrying a payment amount typed as any Number.
 */
package com.lorlelio.driver3.core.api.dto

data class PaymentUpdateRequest(val amount: Number)
