/*
 * Pages through a driver's trip archive for the Paging library. The first page starts with a
 * statistics item from the payments report and is followed by trip items. On every page, each trip
 * gets its payment, fetched by trip ids. Both load paths fill the shared archiveItems list through
 * getIdsByTripResponse and mergeTripsAndPayments, then pass a copy to the callback. Progress,
 * emptiness and the total count are published through LiveData fields for the UI.
 */
package com.lorlelio.driver3.viewmodel.archive

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.lorlelio.driver3.App
import com.lorlelio.driver3.core.api.dto.Payment
import com.lorlelio.driver3.interactors.ArchiveOrderInteractor
import com.lorlelio.driver3.model.ArchiveItem
import com.lorlelio.driver3.model.TripsResponse
import com.lorlelio.driver3.utils.observeUI
import com.lorlelio.driver3.utils.subscribeIo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class TripDataSource : PageKeyedDataSource<Long, ArchiveItem>() {
    /**
     * Key of the first trips page; loadInitial requests it and offers FIRST_PAGE + 1 as the next
     * key.
     */
    private var FIRST_PAGE: Long = 0
    var initialProgressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Total trip count reported by the server, compared with the requested load size to decide
     * whether a second page exists.
     */
    val countPage: MutableLiveData<Int> = MutableLiveData()
    val loadAfterLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Working buffer reused by every load; each load clears it, so callbacks receive a toList()
     * copy rather than the buffer itself.
     */
    private val archiveItems: ArrayList<ArchiveItem> = ArrayList()
    private val interactor: ArchiveOrderInteractor = App.getApp().appComponent.archiveOrderInteractor

    override fun loadInitial(params: LoadInitialParams<Long>,
                             callback: PageKeyedDataSource.LoadInitialCallback<Long, ArchiveItem>) {
        // Cancels any earlier load still running so it cannot write into archiveItems after the
        // clear below.
        dispose()
        archiveItems.clear()
        isEmpty.postValue(false)
        interactor.getPaymentsReport().subscribeIo()
                .doOnSubscribe { initialProgressLiveData.postValue(true) }
                .map { archiveItems.add(ArchiveItem(statistic = it.result)) }
                .switchMap { interactor.getArchiveTrips(FIRST_PAGE) }
                .map { tripsResponse ->
                    countPage.postValue(tripsResponse?.result?.count ?: 0)
                    // Adds the trip items after the statistics item and passes their ids on to the
                    // payments request.
                    getIdsByTripResponse(tripsResponse)
                }
                .switchMap { interactor.getPaymentsByIds(it.toIntArray()) }
                .map { mergeTripsAndPayments(archiveItems, it) }
                .observeUI()
                .doOnTerminate { initialProgressLiveData.postValue(false) }
                .subscribe(
                        {
                            // The first item holds the payment statistics, so trips exist only beyond it
                            if (archiveItems.size > 1) {
                                // Example: a count of 45 with a requested load size of 30 gives
                                // next key 1, while a count of 20 gives null and ends paging. The
                                // previous key is null, so paging never asks for loadBefore.
                                callback.onResult(archiveItems.toList(), 0,
                                        it.size, null,
                                        if ((countPage.value
                                                        ?: 0) > params.requestedLoadSize) FIRST_PAGE + 1 else null
                                )
                            } else {
                                isEmpty.postValue(true)
                            }
                        },
                        {
                            // A failed load is shown to the UI as an empty archive.
                            isEmpty.postValue(true)
                            it.printStackTrace()
                            Timber.e(it)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Left empty because paging only moves forward from the first page.
     */
    override fun loadBefore(params: LoadParams<Long>,
                            callback: PageKeyedDataSource.LoadCallback<Long, ArchiveItem>) {
    }

    override fun loadAfter(
            params: LoadParams<Long>,
            callback: PageKeyedDataSource.LoadCallback<Long, ArchiveItem>) {
        // The previous page was already handed over as a copy, so the buffer holds only this
        // page's trips, with no statistics item.
        archiveItems.clear()
        interactor.getArchiveTrips(params.key)
                .doOnSubscribe { loadAfterLiveData.postValue(true) }
                .map { getIdsByTripResponse(it) }
                .switchMap { interactor.getPaymentsByIds(it.toIntArray()) }
                .map { mergeTripsAndPayments(archiveItems, it) }
                .doOnTerminate { loadAfterLiveData.postValue(false) }
                .subscribe(
                        {
                            // With no trips the callback is not called, so no further key is
                            // handed to paging.
                            if (archiveItems.isNotEmpty()) {
                                // Keys advance by one per load; key 1 yields next key 2.
                                callback.onResult(archiveItems.toList(), params.key + 1)
                            }
                        },
                        {
                            it.printStackTrace()
                            Timber.e(it)
                        }
                )
                .addTo(compositeDisposable)
    }


    /**
     * Also appends one trip item per response item to archiveItems. A null response, result or
     * item list yields no ids and adds nothing.
     */
    private fun getIdsByTripResponse(response: TripsResponse?): MutableList<Int> {
        val ids = mutableListOf<Int>()
        response?.result?.items?.let { items ->
            for (item in items) {
                ids.add(item.id.toInt())
                archiveItems.add(ArchiveItem(trip = item))
            }
        }
        return ids
    }

    /**
     * Attaches to each trip item the first payment whose objectId equals the trip id; items
     * without a match keep their current payment. Every payment is scanned for each item, so the
     * cost grows with items times payments.
     */
    private fun mergeTripsAndPayments(archiveItems: ArrayList<ArchiveItem>,
                                      paymentsResponseV3: List<Payment>): ArrayList<ArchiveItem> {
        for (archiveItem in archiveItems) {
            for (payment in paymentsResponseV3) {
                if (archiveItem.trip?.id?.toInt() == payment.objectId) {
                    archiveItem.payment = payment
                    break
                }
            }
        }
        return archiveItems
    }

    /**
     * clear() disposes the running loads but, unlike dispose(), keeps the container usable for
     * later loads.
     */
    fun dispose() {
        compositeDisposable.clear()
    }
}
