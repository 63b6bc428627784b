/*
 * Declares one callback, updatePayment, which takes a Payment to apply.
 */
package com.lorlelio.driver3.interfaces

import com.lorlelio.driver3.core.api.dto.Payment

interface UpdateCurrentPayment {

    fun updatePayment(payment: Payment)
}
