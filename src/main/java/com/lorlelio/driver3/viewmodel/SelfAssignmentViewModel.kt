/*
 * Fetches the trips a driver can self-assign and confirms chosen ones through TripInteractor,
 * publishing results as one-shot Event values on LiveData for the UI. getSelfAssignment pairs each
 * returned item with a fresh random UUID. confirmSelfAssignment sends such a UUID as a string and
 * reads a UUID back from the response body, or on failure from the X-UUID response header, so the
 * view can match each outcome to an item. Both methods turn HTTP 404 and 400 failures into integer
 * codes on messageErrors. Other statuses and non-HTTP errors post nothing.
 */
package com.lorlelio.driver3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorlelio.driver3.core.api.dto.Response
import com.lorlelio.driver3.interactors.TripInteractor
import com.lorlelio.driver3.model.Event
import com.lorlelio.driver3.model.SelfAssignment
import com.lorlelio.driver3.model.SelfAssignmentItem
import com.lorlelio.driver3.model.Success
import com.lorlelio.driver3.utils.getHttpError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import java.util.UUID

class SelfAssignmentViewModel(
    private val tripInteractor: TripInteractor
) : ViewModel() {

    /**
     * The UUIDs are made on the client, so each new fetch gives the same trips new keys.
     */
    private val _trip = MutableLiveData<Event<List<Pair<SelfAssignmentItem, UUID>>>>()
    val trip: LiveData<Event<List<Pair<SelfAssignmentItem, UUID>>>> = _trip

    /**
     * First is true only when the confirm call succeeds. Second is the UUID read back. Third is
     * false only for 400 errors with code 1104 or 1217.
     */
    private val _tripsUpdate = MutableLiveData<Event<Triple<Boolean, UUID, Boolean>>>()
    val tripsUpdate: LiveData<Event<Triple<Boolean, UUID, Boolean>>> = _tripsUpdate

    /**
     * Carries either the HTTP status (404 or 400) or, for a 400 with a known API code, that code
     * instead.
     */
    private val _messageErrors = MutableLiveData<Event<Int>>()
    val messageErrors: LiveData<Event<Int>> = _messageErrors

    fun getSelfAssignment(
        utcTime: String,
        location: String,
        timeZone: String
    ) {
        tripInteractor.getSelfAssignment(utcTime, location, timeZone)
            .subscribeBy(
                onNext = { tripList: Response<SelfAssignment> ->
                    val items = mutableListOf<Pair<SelfAssignmentItem, UUID>>()
                    tripList.result?.let { result ->
                        result.items.forEach {
                            items.add(it to UUID.randomUUID())
                        }
                        // Posted only when result is non-null. An empty items list still posts an
                        // empty list, while a null result leaves trip as it was.
                        _trip.postValue(Success(items))
                    }
                },
                onError = {
                    val httpError = (it as? HttpException)?.getHttpError()
                    if (httpError?.status == 404) {
                        _messageErrors.postValue(Success(404))
                    }
                    if (httpError?.status == 400) {
                        // Any 400 code not listed falls back to 400. For example, code 1104 here
                        // posts 400, because only confirmSelfAssignment handles 1104.
                        when (httpError.code) {
                            903 -> _messageErrors.postValue(Success(903))
                            1101 -> _messageErrors.postValue(Success(1101))
                            1105 -> _messageErrors.postValue(Success(1105))
                            else -> _messageErrors.postValue(Success(400))
                        }
                    }
                }
            ).addTo(CompositeDisposable())
    }

    fun confirmSelfAssignment(
        tripIds: List<Int>,
        carId: Int,
        uuid: UUID
    ) {
        // The UUID travels as its string form and is parsed back with UUID.fromString in both
        // callbacks.
        val uuId = uuid.toString()

        tripInteractor.confirmSelfAssignment(tripIds, carId, uuId)
            .subscribeBy(
                onNext = {
                    _tripsUpdate.postValue(Success(Triple(true, UUID.fromString(it.uuid), true)))
                },
                onError = {
                    val throwable = it as? HttpException
                    val httpError = throwable?.getHttpError()
                    val requestUuid: String? = throwable?.response()?.headers()?.get("X-UUID")
                    if (httpError?.status == 404) {
                        // On failure there is no body, so the item's UUID comes from the X-UUID
                        // header of the error response.
                        _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), true)))
                    }
                    if (httpError?.status == 400) {
                        // Every branch posts to tripsUpdate before messageErrors. Only 1104 and
                        // 1217 set the third value to false.
                        when (httpError.code) {
                            903 -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), true)))
                                _messageErrors.postValue(Success(903))
                            }
                            1101 -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), true)))
                                _messageErrors.postValue(Success(1101))
                            }
                            1105 -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), true)))
                                _messageErrors.postValue(Success(1105))
                            }
                            1104 -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), false)))
                                _messageErrors.postValue(Success(1104))
                            }
                            1217 -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), false)))
                                _messageErrors.postValue(Success(1217))
                            }
                            else -> {
                                _tripsUpdate.postValue(Success(Triple(false, UUID.fromString(requestUuid), true)))
                                _messageErrors.postValue(Success(400))
                            }
                        }
                    }
                }
            ).addTo(CompositeDisposable())
    }
}
