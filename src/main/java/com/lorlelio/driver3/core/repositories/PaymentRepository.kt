/*
 * Declares the payment calls: a statistics report over an optional date range, a lookup of
 * payments by several ids, and setting the amount of one payment.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.PaymentsStatistic

import io.reactivex.Observable

interface PaymentRepository {

    fun getPaymentsReport(dateFrom: String?, dateTo: String?): Observable<Response<List<PaymentsStatistic>>>
    fun getPaymentsByIds(ids: IntArray): Observable<Response<List<Payment>>>
    fun setAmountById(id: Int, amount: Number): Observable<Response<Payment>>
}
