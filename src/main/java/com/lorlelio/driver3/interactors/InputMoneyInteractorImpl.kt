/*
 * Sets a payment's amount through PaymentRepository and hands back the updated Payment.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.repositories.PaymentRepository
import io.reactivex.Observable
import javax.inject.Inject

class InputMoneyInteractorImpl
@Inject constructor(private val paymentRepository: PaymentRepository) : InputMoneyInteractor {
    override fun setAmountInPayment(paymentId: Int, amount: Number): Observable<Payment> {
        return paymentRepository
                .setAmountById(paymentId, amount)
                .map { it.result }
    }
}
