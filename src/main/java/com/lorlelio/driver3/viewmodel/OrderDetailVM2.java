/*
 * Drives a trip detail screen: it loads one trip by id or the current trip, posts status changes,
 * and fetches payment, pre-fine and dispatcher data, pushing the results out through RxJava
 * subjects and LiveData events. The Retrofit calls share one callback built by createCallback.
 * That callback updates the cached tripStatus, emits the trip, mirrors it into local storage
 * through onTripResponse and maps server error codes to messages. Each Call in flight is held in a
 * field so that finishCall can match it by reference and switch off the matching progress stream.
 * initAutoUpdate re-fetches the last trip on a timer while its status is not complete, and dispose
 * stops that timer and all Rx work held in compositeDisposable.
 */
package com.lorlelio.driver3.viewmodel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.core.api.dto.Payment;
import com.lorlelio.driver3.interactors.OrderDetailInteractor;
import com.lorlelio.driver3.model.Dispatcher;
import com.lorlelio.driver3.model.Event;
import com.lorlelio.driver3.model.PreFine;
import com.lorlelio.driver3.model.Success;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.TripDetailResponse;
import com.lorlelio.driver3.model.TripStatusRequest;
import com.lorlelio.driver3.utils.AnalyticUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

import timber.log.Timber;

public class OrderDetailVM2 {
    private OrderDetailInteractor interactor;
    private com.google.gson.Gson gson;

    /**
     * Calls in flight, one per request kind. A field is null when no call of that kind is pending,
     * and the progress observers read null as idle; finishCall finds which field to clear by
     * reference comparison.
     */
    private Call<TripDetailResponse> call_by_id;
    private Call<TripDetailResponse> call_current;
    private Call<TripDetailResponse> call_post;

    /**
     * Progress flags per request kind: true is sent just before enqueue, and false is sent from
     * finishCall once the field has been cleared.
     */
    private PublishSubject<Boolean> progress_by_id_subject = PublishSubject.create();
    private PublishSubject<Boolean> progress_current_subject = PublishSubject.create();

    /**
     * Emits only the ids of trips that arrive as the response to fetchCurrent.
     */
    private PublishSubject<Long> current_trip_id_subject = PublishSubject.create();

    private PublishSubject<Boolean> progress_post_subject = PublishSubject.create();
    /**
     * Readable error texts from most failure paths, either resource strings or the server's own
     * message.
     */
    private PublishSubject<String> fail_subject = PublishSubject.create();

    /**
     * Each trip from a response is emitted wrapped in a one-element list.
     */
    public PublishSubject<List<Trip>> trip_subject = PublishSubject.create();
    public PublishSubject<Dispatcher> dispatcherPublishSubject = PublishSubject.create();

    /**
     * Written with postValue, so a background thread may set it; observers only see the public
     * read-only view.
     */
    private final MutableLiveData<Event<Payment>> _paymentLiveData = new MutableLiveData<>();
    public final LiveData<Event<Payment>> paymentLiveData = _paymentLiveData;

    /**
     * Receives the result of a successful fineAmount request.
     */
    public PublishSubject<PreFine> fineAmountPublishSubject = PublishSubject.create();
    /**
     * Carries the server error code when a pre-fine request fails, or when a status post is
     * answered with code 656.
     */
    private final MutableLiveData<Event<String>> _isRefuseFineLiveData = new MutableLiveData<>();
    public final LiveData<Event<String>> isRefuseFineLiveData = _isRefuseFineLiveData;

    /**
     * Set when a status post is answered with code 659; the flag tells whether a uuid was sent
     * with that post.
     */
    private final MutableLiveData<Event<Boolean>> _errorPostTripLiveData = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> errorPostTripLiveData = _errorPostTripLiveData;
    /**
     * Set after a successful post of status 13; the flag tells whether a uuid was sent with it.
     */
    private final MutableLiveData<Event<Boolean>> _onBackPressedLiveData = new MutableLiveData<>();
    public final LiveData<Event<Boolean>> onBackPressedLiveData = _onBackPressedLiveData;

    /**
     * Holds every Rx subscription so that dispose can end them together; clear leaves the
     * container usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Id of the last trip requested through fetchById, which the timer and fineAmount use; 0 means
     * none, and the timer then does nothing.
     */
    private long tripId = 0;
    /**
     * Last status the server reported. It stays null until the first trip response arrives, so
     * that first response never counts as a change into a complete status.
     */
    private Integer tripStatus = null;
    /**
     * Number of immediate 404 retries already made for the payment request; it is reset to 0 when
     * a trip turns complete.
     */
    private int reRequest = 0;

    /**
     * The dependencies are supplied by injection; no request or timer starts until a fetch method
     * or initAutoUpdate is called.
     */
    @Inject
    public OrderDetailVM2(OrderDetailInteractor interactor, com.google.gson.Gson gson) {
        this.interactor = interactor;
        this.gson = gson;
    }

    @SuppressLint("CheckResult")
    public void initAutoUpdate() {
        // activate and fetch both return asynchronous tasks that are not awaited, so getLong reads
        // whichever values were already active.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.activate();
        mFirebaseRemoteConfig.fetch();
        long timerInterval = mFirebaseRemoteConfig.getLong("driver_detail_autoupdate_timer");
        // Values outside 5..3600 seconds fall back to 300. For example, 0 or 7200 become 300,
        // while 60 is kept.
        if (5 > timerInterval || timerInterval > 3600) {
            timerInterval = 5 * 60;
        }
        // The interval first fires after one full period. Results are observed on the main thread,
        // so tripId and tripStatus are read there.
        compositeDisposable.add(Observable.interval(timerInterval, TimeUnit.SECONDS).map(aLong -> true)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    Timber.d("СРАБОТАЛ ТАЙМЕР ОБНОВЛЕНИЯ ДЕТАЛЕЙ");
                    // The refresh is skipped when no trip has been loaded, when no response has
                    // arrived yet, or when the last status is 6, 7, 8 or 9.
                    if (tripId != 0 && tripStatus != null && !tripStatusIsComplete(tripStatus)) {
                        fetchById(tripId);
                    }
                }));
    }

    public void dispose() {
        // Stops the timer and the pending Rx work; enqueued Retrofit Calls are not held here, so
        // they still run.
        compositeDisposable.clear();
    }

    public void fetchById(long id) {
        // Stored so that the timer and fineAmount use this id. Replacing call_by_id means that
        // only the newest call's completion matches in finishCall.
        tripId = id;
        call_by_id = interactor.getTripById(tripId, Api.CLIENTS_IDENTITY);
        progress_by_id_subject.onNext(true);
        // Passes the real id, so an error code 650 re-fetches this same trip; isCancel is false
        // and uuid is null.
        call_by_id.enqueue(createCallback("fetchById", id, false, null));
    }

    @SuppressLint("CheckResult")
    public void fineAmount() {
        // Requests the pre-fine for the stored tripId, and a success emits its result.
        compositeDisposable.add(interactor.getPreFine(tripId)
                .subscribe(response -> fineAmountPublishSubject.onNext(response.getResult()), throwable -> {
                    // Non-HTTP errors are dropped. A 404 also emits the no-trip text, and for any
                    // HTTP error the body is parsed and its code is posted; a failure to read or
                    // parse the body is ignored.
                    if (throwable instanceof HttpException) {
                        HttpException cause = (HttpException) throwable;
                        if (cause.code() == 404)
                            fail_subject.onNext(App.getApp().getString(R.string.api_no_trip));
                        try {
                            HttpException response = (HttpException) throwable;
                            String errors = response.response().errorBody().string();
                            TripDetailResponse errors_model = gson.fromJson(errors,
                                    TripDetailResponse.class);
                            String code = errors_model.getCode();
                            _isRefuseFineLiveData.postValue(new Success<>(code));
                        } catch (Exception ignore) {
                        }
                    }
                }));
    }

    public void fetchCurrent() {
        call_current = interactor.getCurrentTrip(Api.CLIENTS_IDENTITY);
        progress_current_subject.onNext(true);
        // -1 as the trip id makes an error code 650 show a message instead of re-fetching.
        call_current.enqueue(createCallback("fetchCurrent", -1L, false, null));
    }

    @SuppressLint("CheckResult")
    public void fetchPaymentByTripId(final long orderId) {
        // Progress goes through progress_post_subject, and a success posts the first element of
        // the returned list. On a 404 the request is repeated at once while reRequest is below 3:
        // the first call plus three retries gives at most four requests, since the counter goes 0,
        // 1, 2 and stops at 3. Other errors are ignored.
        compositeDisposable.add(interactor.fetchPaymentByTripId(orderId)
                .doOnSubscribe((Disposable disposable) -> progress_post_subject.onNext(true))
                .doOnTerminate(() -> progress_post_subject.onNext(false))
                .subscribe(paymentResponse -> _paymentLiveData.postValue(new Success<>(paymentResponse.get(0))),
                        throwable -> {
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404 && reRequest < 3) {
                                fetchPaymentByTripId(orderId);
                                reRequest++;
                            }
                        }));
    }

    @SuppressLint("CheckResult")
    public void changeTripStatusByAlert(Trip trip, Boolean complete) {
        // A trip in status 1 is moved to status 2 through the alert endpoint; any other trip is
        // sent status 9 through postTripStatus. The complete flag and the app's location go into
        // the request either way.
        if (trip.getStatus() == 1) {
            int nextStatus = 2;
            compositeDisposable.add(
                    interactor.changeTripStatusByAlert(trip.getId(), new TripStatusRequest(nextStatus, complete, App.getApp().location))
                            .doOnSubscribe(disposable -> progress_post_subject.onNext(true))
                            .doOnTerminate(() -> progress_post_subject.onNext(false))
                            .subscribe(response -> {
                                Trip result = response.getResult();
                                // A null result emits the unknown-error text and leaves tripStatus
                                // unchanged.
                                if (result != null) {
                                    // Updated before the emit so that the timer sees the new
                                    // status; unlike createCallback, this path never triggers a
                                    // payment fetch.
                                    tripStatus = result.getStatus();
                                    if (result.getDispatcherId() != null) {
                                        getDispatcherById(result.getDispatcherId());
                                    }

                                    trip_subject.onNext(Arrays.asList(result));
                                    onTripResponse(result);
                                } else {
                                    fail_subject.onNext(App.getApp().getText(R.string.api_unknown_error).toString());
                                }
                            }, throwable -> {
                                Timber.e(throwable);
                                // Only an HttpException has its body parsed; any other error is
                                // only logged.
                                if (throwable instanceof HttpException) {
                                    try {
                                        HttpException error = (HttpException) throwable;
                                        String errors = error.response().errorBody().string();
                                        TripDetailResponse error_response = gson.fromJson(errors,
                                                TripDetailResponse.class);
                                        String message = error_response.getMessage();
                                        String code = error_response.getCode();

                                        // Codes 650 to 655 map to fixed resource strings, except
                                        // that 650 re-fetches the trip when its id is not -1. Any
                                        // other code shows the server message, or the
                                        // unknown-error text when that message is blank.
                                        if (code != null && code.equalsIgnoreCase("650")) {
                                            if (trip.getId() != -1) {
                                                fetchById(trip.getId());
                                            } else {
                                                fail_subject.onNext(App.getApp()
                                                        .getString(R.string.api_trip_status_incorrect_order_of_change));
                                            }
                                        } else if (code != null && code.equalsIgnoreCase("651")) {
                                            fail_subject.onNext(App.getApp()
                                                    .getString(R.string.api_trip_status_set_assigned_limit_48_hours));
                                        } else if (code != null && code.equalsIgnoreCase("654")) {
                                            fail_subject.onNext(App.getApp()
                                                    .getString(R.string.api_trip_status_set_finished_limit_before_it_begin));
                                        } else if (code != null && code.equalsIgnoreCase("653")) {
                                            fail_subject.onNext(App.getApp()
                                                    .getString(R.string.api_trip_status_set_in_trip_limit_1_hours));
                                        } else if (code != null && code.equalsIgnoreCase("652")) {
                                            fail_subject.onNext(App.getApp()
                                                    .getString(R.string.api_trip_status_set_waiting_limit_2_hours));
                                        } else if (code != null && code.equalsIgnoreCase("655")) {
                                            fail_subject.onNext(App.getApp()
                                                    .getString(R.string.api_trip_status_set_complete_all_active_trips));
                                        } else {
                                            if (message == null || message.trim().isEmpty()) {
                                                message = App.getApp().getText(R.string.api_unknown_error).toString();
                                            }
                                            fail_subject.onNext(message);
                                        }

                                    } catch (Exception error) {
                                        // A null error body or JSON that cannot be parsed ends
                                        // here, and the unknown-error text is shown.
                                        Timber.e("onResponse().error_response:  %s",
                                                error.getMessage());
                                        fail_subject.onNext(App.getApp().getText(R.string.api_unknown_error).toString());
                                    }
                                }
                            }));
        } else {
            postTripStatus(trip.getId(), 9, complete, null);
        }
    }

    public void postTripStatus(long id, Integer status, Boolean complete, String uuid) {
        // The uuid travels both in the request and into the callback, where it decides the flag of
        // the cancel and 659 events.
        call_post = interactor.postTrip(id, new TripStatusRequest(status, complete, App.getApp().location),
                Api.CLIENTS_IDENTITY, uuid);
        progress_post_subject.onNext(true);
        // A null status is never a cancel, and the null check comes first so that the comparison
        // does not unbox null.
        boolean isCancel = status != null && status == 13;
        call_post.enqueue(createCallback("postTripStatus", id, isCancel, uuid));
    }

    /**
     * Only the caller name "postTripStatus" logs analytics. trip_id is used for the re-fetch on
     * code 650, and -1 turns that re-fetch off.
     */
    private Callback<TripDetailResponse> createCallback(@NonNull final String from, final long trip_id,
                                                        final boolean isCancel, String uuid) {
        return new Callback<TripDetailResponse>() {
            @SuppressLint("CheckResult")
            @Override
            public void onResponse(Call<TripDetailResponse> call, retrofit2.Response<TripDetailResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so a null here leads to the
                // 404 check or to the error-body parsing below.
                TripDetailResponse result = response.body();

                if (result != null) {
                    Trip trip = result.getResult();
                    if (trip != null) {
                        if (from.equals("postTripStatus")) {
                            AnalyticUtils.logChangeStatus(trip);
                        }

                        // The trip has just become completed: load its payment
                        if (tripStatus != null && !tripStatusIsComplete(tripStatus) && trip.isCompleted()) {
                            // The reset gives the new payment request its full three retries. The
                            // fetch runs only on a change into completion: for example, a cached
                            // status of 2 and a completed trip in the response triggers it, while
                            // a first load with a null cache does not.
                            reRequest = 0;
                            fetchPaymentByTripId(trip.getId());
                        }

                        // Stored after the comparison above, so that the comparison used the
                        // previous value.
                        tripStatus = trip.getStatus();

                        if (trip.getDispatcherId() != null) {
                            getDispatcherById(trip.getDispatcherId());
                        }

                        trip_subject.onNext(Arrays.asList(trip));
                        onTripResponse(trip);

                        // A reference comparison tells whether this response belongs to
                        // fetchCurrent; it must run before finishCall nulls the field.
                        if (call == call_current) {
                            current_trip_id_subject.onNext(trip.getId());
                        }

                        if (isCancel) {
                            // Status 13 posts end here: the app's refuse-trips flag is set and a
                            // back-press event is posted.
                            App.getApp().setRefuseTrips(true);
                            _onBackPressedLiveData.postValue(new Success<>(uuid != null));
                        }
                    } else {
                        fail_subject.onNext(App.getApp().getText(R.string.api_unknown_error).toString());
                    }
                } else if (response.code() == 404) {
                    // A 404 without a body shows the no-trip text.
                    fail_subject.onNext(App.getApp().getString(R.string.api_no_trip));
                } else {
                    try {
                        String errors = response.errorBody().string();
                        TripDetailResponse error_response = gson.fromJson(errors,
                                TripDetailResponse.class);
                        String message = error_response.getMessage();
                        String code = error_response.getCode();
                        // Same mapping as in changeTripStatusByAlert, with trip_id in place of the
                        // trip's id. In addition, 656 and 659 are routed to LiveData events rather
                        // than fail_subject.
                        if (code != null && code.equalsIgnoreCase("650")) {
                            if (trip_id != -1) {
                                fetchById(trip_id);
                            } else {
                                fail_subject.onNext(App.getApp()
                                        .getString(R.string.api_trip_status_incorrect_order_of_change));
                            }
                        } else if (code != null && code.equalsIgnoreCase("651")) {
                            fail_subject.onNext(App.getApp()
                                    .getString(R.string.api_trip_status_set_assigned_limit_48_hours));
                        } else if (code != null && code.equalsIgnoreCase("654")) {
                            fail_subject.onNext(App.getApp()
                                    .getString(R.string.api_trip_status_set_finished_limit_before_it_begin));
                        } else if (code != null && code.equalsIgnoreCase("653")) {
                            fail_subject.onNext(App.getApp()
                                    .getString(R.string.api_trip_status_set_in_trip_limit_1_hours));
                        } else if (code != null && code.equalsIgnoreCase("652")) {
                            fail_subject.onNext(App.getApp()
                                    .getString(R.string.api_trip_status_set_waiting_limit_2_hours));
                        } else if (code != null && code.equalsIgnoreCase("655")) {
                            fail_subject.onNext(App.getApp()
                                    .getString(R.string.api_trip_status_set_complete_all_active_trips));
                        } else if (code != null && code.equalsIgnoreCase("656")) {
                            _isRefuseFineLiveData.postValue(new Success<>(code));
                        } else if (code != null && code.equalsIgnoreCase("659")) {
                            _errorPostTripLiveData.postValue(new Success<>(uuid != null));
                        } else {
                            if (message == null || message.trim().isEmpty()) {
                                message = App.getApp().getText(R.string.api_unknown_error).toString();
                            }
                            fail_subject.onNext(message);
                        }

                    } catch (Exception error) {
                        Timber.e("onResponse().error_response:  %s", error.getMessage());
                        fail_subject.onNext(App.getApp().getText(R.string.api_unknown_error).toString());
                    }

                }
                // Runs on every onResponse path after the handlers, so the progress flag turns
                // false even when parsing failed.
                finishCall(call);
            }

            @Override
            public void onFailure(Call<TripDetailResponse> call,
                                  Throwable t) {
                // A network failure or a thrown exception from the call gives the same generic
                // text.
                fail_subject.onNext(App.getApp().getText(R.string.api_unknown_error).toString());
                finishCall(call);
            }
        };
    }

    /**
     * Each field is compared by reference; a call no longer stored in any field, because it was
     * replaced, matches none, and no progress event is sent for it.
     */
    private void finishCall(Call call) {
        if (call == call_by_id) {
            call_by_id = null;
            progress_by_id_subject.onNext(false);
        }
        if (call == call_current) {
            call_current = null;
            progress_current_subject.onNext(false);
        }
        if (call == call_post) {
            call_post = null;
            progress_post_subject.onNext(false);
        }
    }

    @SuppressLint("CheckResult")
    private void onTripResponse(@NonNull Trip trip) throws NullPointerException {
        // Throws at once on null, before any Rx work is queued.
        Objects.requireNonNull(trip);

        compositeDisposable.add(Single.just(trip).subscribeOn(Schedulers.io())
                .map(trip1 -> {
                    if (trip1.isCompleted()) {
                        if (interactor.getLocalTripById(trip1.getId()) != null) {
                            try {
                                interactor.deleteLocalTripById(trip1.getId());
                            } catch (Exception e) {
                                // A failed delete is only logged, so the map still returns true.
                                Timber.e(e);
                            }
                        }

                        return true;
                    } else {
                        interactor.insertLocalTrip(trip1);
                    }
                    if (trip1.getStatus() == 2 || trip1.getStatus() == 9) {
                        App.getApp().alarmService();
                    }

                    return true;
                }).subscribeWith(new DisposableSingleObserver<Boolean>() {
                    // The boolean result is unused; only errors are handled, by logging them.
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error in onTripResponse");
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getDispatcherById(long id) {
        compositeDisposable.add(interactor.getDispatcherById(id)
                .doOnSubscribe((Disposable disposable) -> progress_post_subject.onNext(true))
                .doOnTerminate(() -> progress_post_subject.onNext(false))
                .subscribe(dispatcher -> {
                    dispatcherPublishSubject.onNext(dispatcher);
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        if (httpException.code() == 404) {
                            dispatcherPublishSubject.onNext(Dispatcher.Companion.getEmpty());
                        }
                    }
                    Timber.e(throwable);
                }));
    }

    public Observable<Boolean> observeProgressById() {
        // startWith takes its value when this method is called, not at subscribe time. A new
        // observer therefore first gets whether a call was pending at that moment, then the later
        // changes.
        return progress_by_id_subject.startWith(call_by_id != null);
    }

    public Observable<Boolean> observeProgressCurrent() {
        return progress_current_subject.startWith(call_current != null);
    }

    public Observable<Boolean> observeProgresPost() {
        return progress_post_subject.startWith(call_post != null);
    }

    public Observable<Boolean> observeProgres() {
        // No initial value, so observers only see changes sent after they subscribe.
        return progress_post_subject;
    }

    public Observable<Boolean> observeProgressGeneral() {
        // Every event from any of the three subjects is replaced by a value recomputed from all
        // three Call fields. For example, with by-id and post calls both pending, the by-id finish
        // emits true. Progress sent for the Rx requests maps to false unless a Call is also
        // pending.
        return progress_by_id_subject.mergeWith(progress_current_subject).mergeWith(progress_post_subject)
                .map(aBoolean -> call_by_id != null || call_current != null || call_post != null)
                .startWith(call_by_id != null || call_current != null || call_post != null);
    }

    public Observable<String> observeFailMessage() {
        // A PublishSubject keeps no history, so messages sent before subscription are lost.
        return fail_subject;
    }

    public Observable<Long> observeCurrentTripId() {
        return current_trip_id_subject;
    }

    private boolean tripStatusIsComplete(int status) {
        // Statuses 6 to 9 count as complete; this gates the auto-update and the payment trigger.
        return status == 6 || status == 7 || status == 8 || status == 9;
    }
}
