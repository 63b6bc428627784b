/*
 * Fetches archive trips and payment reports bounded by a date filter held in memory.
 * getArchiveTrips and getPaymentsReport share the filter field: whichever runs first with no
 * filter creates a TODAY filter spanning the current date. saveFilter replaces the field and also
 * persists the filter, while getFilter reads the persisted copy from SignInSharedPref, not the
 * field. Payment lookups by id go straight to PaymentRepository.
 */
package com.lorlelio.driver3.interactors

import com.lorlelio.driver3.AppConfig
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.core.cache.SignInSharedPref
import com.lorlelio.driver3.core.repositories.PaymentRepository
import com.lorlelio.driver3.core.repositories.TripsRepository
import com.lorlelio.driver3.model.ArchiveFilter
import com.lorlelio.driver3.model.FilterType
import com.lorlelio.driver3.model.PaymentsStatistic
import com.lorlelio.driver3.model.TripsResponse

import io.reactivex.Observable

import java.util.Date

import javax.inject.Inject

class ArchiveOrderInteractorImpl @Inject constructor(private val tripsRepository: TripsRepository,
                                                     private val signInSharedPref: SignInSharedPref,
                                                     private val paymentRepository: PaymentRepository) : ArchiveOrderInteractor {


    /**
     * Null until the first fetch or saveFilter; once set it is never cleared in this class.
     */
    private var filter:ArchiveFilter? = null

    override fun getArchiveTrips(page: Long): Observable<TripsResponse> {
        filter?.let {
            // A TODAY filter has its start reset to midnight of the current date on every fetch,
            // so a filter kept past midnight follows the date; its end is sent as the end of that date.
            val today = AppConfig.sdf.format(Date())
            if (it.filterType == FilterType.TODAY) it.startTimeFrom = "$today 00:00:00"
            // For other filter types a null end bound is sent as an empty string, e.g. startTimeTo
            // = null gives endTime "".
            val endTime = if (it.filterType == FilterType.TODAY) "$today 23:59:59" else it.startTimeTo ?: ""
            return tripsRepository.getArchiveTrips(page, it.startTimeFrom, endTime)
        } ?: run {
            // No filter yet: store a TODAY filter so that later calls, including
            // getPaymentsReport, reuse the same bounds.
            filter = ArchiveFilter(FilterType.TODAY, "${AppConfig.sdf.format(Date())} 00:00:00", "${AppConfig.sdf.format(Date())} 23:59:59")
            return tripsRepository.getArchiveTrips(page, filter!!.startTimeFrom, filter!!.startTimeTo ?: "")
        }

    }

    override fun saveFilter(filter: ArchiveFilter) {
        this.filter = filter
        signInSharedPref.saveFilter(filter)
    }

    override fun getFilter(): ArchiveFilter? {
        return signInSharedPref.filter
    }

    override fun getPaymentsReport(): Observable<Response<List<PaymentsStatistic>>> {
        filter?.let {
            // Uses the stored bounds as they are, with no TODAY refresh, and passes startTimeTo
            // through even when it is null.
            return paymentRepository.getPaymentsReport(it.startTimeFrom, it.startTimeTo)
        } ?: run {
            filter = ArchiveFilter(FilterType.TODAY, "${AppConfig.sdf.format(Date())} 00:00:00", "${AppConfig.sdf.format(Date())} 23:59:59")
            return paymentRepository.getPaymentsReport(filter!!.startTimeFrom, filter!!.startTimeTo)
        }
    }

    override fun getPaymentsByIds(ids: IntArray): Observable<List<Payment>> {
        // An empty id array returns one empty list at once without calling the repository.
        if (ids.isEmpty()) return Observable.just(listOf())
        // Unwraps the response so callers get only its result list.
        return paymentRepository.getPaymentsByIds(ids).map { it.result}
    }
}
