/*
 * Implements PaymentRepository as thin wrappers over the Api. Each one passes its Observable
 * through subscribeIo and then observeUI and returns the Response envelope without unwrapping it.
 */
package com.lorlelio.driver3.core.repositories

import com.lorlelio.driver3.core.api.Api
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.PaymentUpdateRequest
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.PaymentsStatistic
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo

import io.reactivex.Observable

import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(
        private val driverApi: Api
) : PaymentRepository {

    /**
     * Null dates are forwarded unchanged to the Api.
     */
    override fun getPaymentsReport(dateFrom: String?, dateTo: String?): Observable<Response<List<PaymentsStatistic>>> =
            driverApi.getPaymentsReport(dateFrom, dateTo)
            .subscribeIo()
            .observeUI()

    override fun getPaymentsByIds(ids: IntArray): Observable<Response<List<Payment>>> =
            driverApi.getPaymentsByIds(ids)
                .subscribeIo()
                .observeUI()

    /**
     * The amount is wrapped in a PaymentUpdateRequest body, and the id is passed alongside it to
     * the Api.
     */
    override fun setAmountById(id: Int, amount: Number): Observable<Response<Payment>> =
            driverApi.setAmountById(id, PaymentUpdateRequest(amount))
                    .subscribeIo()
                    .observeUI()
}
