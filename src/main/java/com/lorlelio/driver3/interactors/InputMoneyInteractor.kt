/*
 * Declares the contract for setting an amount on a payment by its id.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Payment
import io.reactivex.Observable

interface InputMoneyInteractor {

    fun setAmountInPayment(paymentId: Int, amount: Number): Observable<Payment>

}
