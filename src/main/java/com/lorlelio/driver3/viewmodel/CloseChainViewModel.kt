/*
 * Loads a chain's trips by uuid through the interactor and tells observers, through LiveData,
 * either the trip list or an error code. A chain with any changed trip gets error code
 * CHAIN_CANNOT_BE_CANCELED_THIS_TIME instead of trips. getPreFineChain makes the same check first,
 * and only if it passes does it request the pre-fine amount, which it posts to fineAmount. The
 * isCloseButtonEnable flag stops overlapping getPreFineChain calls: it is set before the first
 * request and reset on every success and error path.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.PreFine
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.model.TripsResponseV3
import com.lorlelio.driver3.utils.getHttpError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException
import timber.log.Timber

class CloseChainViewModel(private val tripInteractor: TripInteractor) : ViewModel() {

    private val _trip: MutableLiveData<Event<List<Trip>>> = MutableLiveData()
    val trip: LiveData<Event<List<Trip>>> = _trip

    private val _fineAmount = MutableLiveData<Event<PreFine>>()
    val fineAmount: LiveData<Event<PreFine>> = _fineAmount

    private val _errorMessage = MutableLiveData<Event<Int>>()
    val errorMessage: LiveData<Event<Int>> = _errorMessage

    /**
     * True while a getPreFineChain request chain is running; calls made during that time return
     * without sending a request.
     */
    private var isCloseButtonEnable = false

    /**
     * Failures are only logged here, so observers get no value when the request fails.
     */
    fun getCloseChain(uuid: String) {
        tripInteractor.getCloseChain(uuid)
                .subscribe({
                    val trips = it.result as TripsResponseV3
                    val trip = trips.items.toList()
                    // A chain with changed trips cannot be closed right now
                    if (trip.any { it.isChanged() }) {
                        _errorMessage.postValue(Success(CHAIN_CANNOT_BE_CANCELED_THIS_TIME))
                    } else {
                        _trip.postValue(Success(trip))
                    }
                }, {
                    Timber.e(it)
                })
                .addTo(CompositeDisposable())
    }

    fun getPreFineChain(uuid: String) {
        if (isCloseButtonEnable) {
            return
        }
        isCloseButtonEnable = true
        tripInteractor.getCloseChain(uuid)
                .subscribe({
                    val trips = it.result as TripsResponseV3
                    val trip = trips.items.toList()
                    if (trip.any { it.isChanged() }) {
                        // Reset before the early return so a later tap can try again.
                        isCloseButtonEnable = false
                        _errorMessage.postValue(Success(CHAIN_CANNOT_BE_CANCELED_THIS_TIME))
                        return@subscribe
                    }
                    // Nested in the first request's success handler, so the fine is requested only
                    // after no changed trip was found.
                    tripInteractor.getPreFineChain(uuid)
                            .subscribe({
                                // Assigning value, unlike postValue, is allowed only on the main
                                // thread, so this needs the interactor to deliver its results
                                // there.
                                _fineAmount.value = Success(it.result!!)
                                isCloseButtonEnable = false
                            }, {
                                isCloseButtonEnable = false
                                // Errors that are not HttpException, or that getHttpError maps to
                                // null, post nothing and are not logged.
                                val error = (it as? HttpException)?.let { e -> getHttpError(e) }
                                error?.let {
                                    _errorMessage.postValue(Success(it.code))
                                }
                            }).addTo(CompositeDisposable())
                }, {
                    // A failed trip lookup resets the guard and is only logged, so no error
                    // message reaches the UI.
                    isCloseButtonEnable = false
                    Timber.e(it)
                })
                .addTo(CompositeDisposable())
    }

    companion object {
        const val CHAIN_CANNOT_BE_CANCELED_THIS_TIME = 659
        const val CHAIN_CANCELLATION_NOT_AVAILABLE = 656
    }
}
