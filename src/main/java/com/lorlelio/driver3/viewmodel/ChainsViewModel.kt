/*
 * Loads a chain trip and takes a fast trip through TripInteractor, publishing results and HTTP
 * error codes as one-shot Event values on LiveData. Each call subscribes independently; results
 * are posted with postValue, so they may arrive from any thread. Errors other than HTTP 404 or 400
 * publish nothing, so observers see no reaction to them.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.model.Trip
import com.lorlelio.driver3.utils.getHttpError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException

class ChainsViewModel(
    private val tripInteractor: TripInteractor,

    ) : ViewModel() {
    /**
     * Mutable holders stay private; the UI only observes the read-only LiveData views below.
     */
    private val _trip = MutableLiveData<Event<Trip>>()
    private val _resultPutFastTrip = MutableLiveData<Event<Boolean>>()
    /**
     * Carries raw status or error codes, such as 404, 400 or 1104, rather than string resources.
     */
    private val _messageErrors = MutableLiveData<Event<Int>>()

    val trip: LiveData<Event<Trip>> = _trip
    val resultPutFastTrip: LiveData<Event<Boolean>> = _resultPutFastTrip
    val messageErrors: LiveData<Event<Int>> = _messageErrors

    fun getChainTrip(tripId: Long) {
        tripInteractor
            .getPromptSubmission(tripId)
            .subscribeBy(
                onError = {
                    val error = (it as? HttpException)?.getHttpError()
                    if (error?.status == 404) {
                        // Error is null for non-HTTP failures, so both checks fail and nothing is
                        // posted.
                        _messageErrors.postValue(Success(404))
                    }
                    if (error?.status == 400) {
                        _messageErrors.postValue(Success(400))
                    }
                },
                onNext = { result ->
                    _trip.postValue(Success(result.result!!))
                }
            ).addTo(CompositeDisposable())
    }

    fun putTakeFastTrip(id: Long, carId: Int) {
        tripInteractor
            .putTakeFastTrip(id, carId)
            .subscribeBy(
                onError = {
                    val error = (it as? HttpException)?.getHttpError()
                    if (error?.status == 404) {
                        _messageErrors.postValue(Success(404))
                    }
                    if (error?.status == 400) {
                        // A 400 with code 1104 is reported as 1104; any other 400 as 400.
                        if (error.code == 1104){
                            _messageErrors.postValue(Success(1104))
                        }else{
                            _messageErrors.postValue(Success(400))
                        }
                    }

                },
                onNext = { result ->
                    if (result.result == true) {
                        // Only a true result is posted; false or null leaves resultPutFastTrip
                        // untouched.
                        _resultPutFastTrip.postValue(Success(result.result))
                    }
                }
            ).addTo(CompositeDisposable())
    }
}
