/*
 * Declares archive operations: paged archive trips, a date filter that is saved and read back, a
 * payments report, and payments looked up by id.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.PaymentsStatistic
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Observable

interface ArchiveOrderInteractor {
    fun getArchiveTrips(page: Long): Observable<TripsResponse>
    fun saveFilter(filter: ArchiveFilter)
    fun getFilter(): ArchiveFilter?
    fun getPaymentsReport(): Observable<Response<List<PaymentsStatistic>>>
    fun getPaymentsByIds(ids: IntArray): Observable<List<Payment>>
}
