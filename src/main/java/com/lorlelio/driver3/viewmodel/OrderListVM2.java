/*
 * Loads the driver's current trips from the server, mirrors them into the local database and
 * reports progress, push-update state, first-load and emptiness through subjects. fetchTrips
 * enqueues a list request and passes a successful body to insertTripsToDB. On an io thread, that
 * method compares the reply with local trips, checks the missing ones by id, and hands the list to
 * parseNewTrips to store it and move the last-update date forward. A failed reply or one without a
 * result goes to deleteTripFromDB instead. initAutoUpdate repeats fetchTrips on a timer, and the
 * call field tracks the list request in flight for observeProgress.
 */
package com.lorlelio.driver3.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.interactors.OrderListInteractor;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.TripsResponse;
import com.lorlelio.driver3.model.TripsResponseV3;
import com.lorlelio.driver3.utils.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OrderListVM2 {
    /**
     * Emits true when a list request is set as in flight and false when it is cleared, through
     * setCall.
     */
    private final PublishSubject<Boolean> progress_subject = PublishSubject.create();
    private final PublishSubject<PushUpdateState> push_update_subject = PublishSubject.create();
    public final PublishSubject<Boolean> oneLoadTrips = PublishSubject.create();
    public final PublishSubject<Boolean> isEmptyTrips = PublishSubject.create();
    public final PublishSubject<Boolean> isInsertTripForDB = PublishSubject.create();
    /**
     * True until the first list reply or failure; each fetchTrips emits it on oneLoadTrips before
     * the request, so subscribers can tell the first load from later refreshes.
     */
    private boolean isOneLoadTrip = true;
    /**
     * The list request that is tracked now; callbacks clear it only if it is still their own
     * request, so a late reply to an older request does not end the progress of a newer one.
     */
    private @Nullable Call<TripsResponse> call;
    private @Nullable Call<TripsResponse> alertCall;
    /**
     * Holds one database sync job at a time: insertTripsToDB and deleteTripFromDB clear it before
     * adding, which disposes a sync still running from an earlier reply.
     */
    private CompositeDisposable compositeDisposable =  new CompositeDisposable();
	private @Nullable Disposable updateDisposable;

	@Inject
    OrderListInteractor interactor;

	public OrderListVM2(com.lorlelio.driver3.interactors.OrderListInteractor interactor) {
        this.interactor = interactor;
    }

    public enum PushUpdateState{
        FETCHING,
        SUCCESS,
        ERROR
    }

    public void setOneLoadTrip(boolean oneLoadTrip) {
        isOneLoadTrip = oneLoadTrip;
    }

	/**
	 * Calling this again disposes the previous timer, so only one runs. fetch() is not awaited, so
	 * the delay comes from values already activated; newly fetched values apply on a later call. A
	 * delay outside 5..3600 seconds, including 0 for a missing key, falls back to 300 seconds.
	 */
	public void initAutoUpdate() {
		if(updateDisposable != null)
			updateDisposable.dispose();

		FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
		remote.activate();
		remote.fetch();//can not wait
		long updateDelay = remote.getLong("driver_list_autoupdate_timer");
		if(updateDelay < 5 || updateDelay > 3600)
			updateDelay = 5 * 60;//5min
		// The interval first fires after one full delay, not at once: with 300 s, the first
		// refresh comes five minutes after this call and then every five minutes, on the main
		// thread.
		updateDisposable = Observable.interval(updateDelay, TimeUnit.SECONDS)
				.map(e -> true )
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> {
					Timber.d("СРАБОТАЛ ТАЙМЕР ОБНОВЛЕНИЯ ПОЕЗДОК");
					fetchTrips();
				}
		);
	}

	public void fetchTrips() {
        push_update_subject.onNext(PushUpdateState.FETCHING);
        oneLoadTrips.onNext(isOneLoadTrip);

        // Read before the request; while no date is stored yet, parseNewTrips gets notify_updates
        // false, so the first sync announces no trip as incoming.
        final String last_date = readLastDate();

        //getting trips:
        Call<TripsResponse> trips = interactor.getTrips(100, null, ACTUAL_TRIP_STATUSES, null, null, "asc", Api.CLIENTS_IDENTITY, null);
        setCall(trips);

        trips.enqueue(new Callback<TripsResponse>() {
            @Override
            public void onResponse(@NonNull Call<TripsResponse> call, @NonNull Response<TripsResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        TripsResponse tripsResponse = response.body();
                        // Any successful HTTP reply ends the first-load state, even when the body
                        // is empty.
                        oneLoadTrips.onNext(false);
                        isOneLoadTrip = false;
                        if (tripsResponse != null && tripsResponse.getResult() != null) {
                            isEmptyTrips.onNext(tripsResponse.getResult().getItems().length == 0);
                            insertTripsToDB(tripsResponse.getResult().getItems(), last_date != null);
                            onTripsResponse(tripsResponse.getResult());
                        }else {
                            // A successful reply without a result is handled like an error reply:
                            // the local trips are checked and cleared.
                            deleteTripFromDB();
                        }
                        push_update_subject.onNext(PushUpdateState.SUCCESS);
                    } else {
                        deleteTripFromDB();
                        push_update_subject.onNext(PushUpdateState.ERROR);
                    }
                }catch (Exception e){
                    Timber.e(e);
                }finally {
                    // Runs even if handling throws, so progress drops back to false once the
                    // latest request has replied.
                    if (OrderListVM2.this.call == trips)
                        setCall(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<TripsResponse> call, @NonNull Throwable t) {
	            try {
		            Timber.e(t);
	            }catch (Exception ignored){}

	            // A transport failure leaves the database untouched; only the flags and state are
	            // reset.
	            isOneLoadTrip = false;
	            oneLoadTrips.onNext(false);
	            if (OrderListVM2.this.call == trips)
	                setCall(null);
	            push_update_subject.onNext(PushUpdateState.ERROR);
            }
        });

    }

	/**
	 * Statuses requested from the server and watched by observeActiveTrips; ACTIVE_TRIP_STATUSES
	 * is the same set without 1 and 2 and feeds observeStatusInCurrentTris.
	 */
	public static final int ACTUAL_TRIP_STATUSES[] = new int[]{
			1, 2, //новые
			3, 9,//в пути
			4, 5 //на месте
	};
	public static final int ACTIVE_TRIP_STATUSES[] = new int[]{
			3, 9,//в пути
			4, 5 //на месте
	};

	/**
	 * Returns 0 as soon as any trip has status 4 or 5, and 2 for a non-empty list with neither;
	 * for example statuses [1, 3] give 2 and [1, 5] give 0. For a null or empty result it uses the
	 * stored driver: 1 when its status is non-zero, else 2.
	 */
	public void onTripsResponse(TripsResponseV3 result) {
		if(result!=null && result.getCount()>0) {
			for (Trip trip : result.getItems()) {
				if (trip.getStatus() == 4 || trip.getStatus() == 5) {
					App.getApp().getCheckUpdateVM().setConsumerAcceptInt(0);
					return;
				}
			}
			App.getApp().getCheckUpdateVM().setConsumerAcceptInt(2);
		}else{
			// requireNonNull throws when no driver or driver result is stored; inside fetchTrips
			// that exception is caught and logged by onResponse.
			if (Objects.requireNonNull((Objects.requireNonNull(App.getApp().getAppComponent().getSignInSharedPref().getDriver())).getResult()).status != 0) {
				App.getApp().getCheckUpdateVM().setConsumerAcceptInt(1);
			}else{
				App.getApp().getCheckUpdateVM().setConsumerAcceptInt(2);
			}
		}
	}

	/**
	 * Asks by ids only, with no status filter or limit, so trips come back in any status.
	 */
	private Call<TripsResponse> prepareForAlertCall(List<Long> toCheckTrips){
		Long[] id = toCheckTrips.toArray(new Long[toCheckTrips.size()]);
		return interactor.getTrips(null, null, null, null, null, null, Api.CLIENTS_IDENTITY, id);
	}

	// Local trips with a start time that are missing from the response are re-requested by id and removed.
	private void insertTripsToDB(Trip[] trips, boolean notify_updates) {
	interactor.callTripTrigger();
    	compositeDisposable.clear();
		compositeDisposable.add(Single.just(trips)
				.subscribeOn(Schedulers.io())
				.map(trips1 -> {
					Set<Long> responseTripList = new HashSet<>();
					for (Trip trip :
							trips1) {
						responseTripList.add(trip.getId());
					}
					List<Trip> DBTrips = interactor.getAllLocalTrips();
					Set<Long> DBTripList = new HashSet<>();
					for (Trip trip :
							DBTrips) {
						// Local trips without a start time are left out of the check.
						if(trip.getStartTime() != null) {
							DBTripList.add(trip.getId());
						}
					}

					// local trips that are not in the response
					List<Long> toCheckTripList = new ArrayList<>();
					for (Long tripId :
							DBTripList) {
						if(!responseTripList.contains(tripId)) {
							toCheckTripList.add(tripId);
						}
					}

					if(toCheckTripList.isEmpty()){
						return parseNewTrips(trips1, notify_updates);
					}else{
						// second request by the ids of the missing trips, with any status
						alertCall = prepareForAlertCall(toCheckTripList);
						try {
							Response<TripsResponse> response = alertCall.execute();
							// With no body or result, every missing trip is deleted as if the
							// server had dropped it.
							if(response.body() != null && response.body().getResult() != null)
							{
								Set<Long> responseTripListResort = new HashSet<>();
								for (Trip trip :
										response.body().getResult().getItems()) {
									responseTripListResort.add(trip.getId());
								}
								for (int i = 0; i < toCheckTripList.size(); i++) {
									long id = toCheckTripList.get(i);
									if(responseTripListResort.contains(id)) {
										// Each returned trip is tested, and only the one whose id
										// matches acts; statuses other than 6, 7, 8 and 10 keep
										// the local trip.
										for (Trip trip :
												response.body().getResult().getItems()) {
											onSuccessDeleteArchiveTrips(i, id, trip);
										}
									}else{
										deleteTrip(i, id);
									}
								}
								return parseNewTrips(trips1, notify_updates);
							}else{
								onErrorDeleteArchiveTrips(toCheckTripList);
								return parseNewTrips(trips1, notify_updates);
							}
						}catch (Exception e) {
							onErrorDeleteArchiveTrips(toCheckTripList);
							return parseNewTrips(trips1, notify_updates);
						}
					}
				})
				.subscribe(isSuccess -> {

				}, Timber::e)
		);
    }

	/**
	 * Checks only the first local trip by id, then clears the trip table on every path except an
	 * empty table. The trip is announced when the reply has no body or no trips, or its status is
	 * 8 or 10; other statuses, or an exception, clear without announcing.
	 */
	private void deleteTripFromDB() {
		compositeDisposable.clear();
		compositeDisposable.add(Single.just(1)
				.subscribeOn(Schedulers.io())
				.map(ii -> {
			List<Trip> DBTrips = interactor.getAllLocalTrips();
			if(DBTrips.isEmpty()) return 1;
			// re-request the first local trip by id with any status
			Trip trip = DBTrips.get(0);
			alertCall = prepareForAlertCall(Arrays.asList(trip.getId()));
			try {
				Response<TripsResponse> response = alertCall.execute();
				TripsResponse tripsResponse = response.body();
				if(tripsResponse == null)
				{
					App.getApp().getIncomingTripVM().addTrip(trip, true);
					interactor.deleteTripBD();
					return 1;
				}
				Trip[] trips = tripsResponse.getResult().getItems();
				if(trips != null && trips.length != 0) {
					if(trips[0].getStatus() == 8 || trips[0].getStatus() == 10) {
						App.getApp().getIncomingTripVM().addTrip(trip, true);
						interactor.deleteTripBD();
					}else{
						interactor.deleteTripBD();
					}
				}else{
					App.getApp().getIncomingTripVM().addTrip(trip, true);
					interactor.deleteTripBD();
				}
			}catch (Exception e) {
				interactor.deleteTripBD();
			}
			return 1;
		})
				.subscribe(isSuccess -> {

				}, Timber::e)
		);
	}

	/**
	 * Status 8 or 10 goes through deleteTrip, which also announces index 0. Status 6 or 7 removes
	 * the geofence when Play services are available and deletes silently; a failed geofence
	 * removal is logged and the delete still runs.
	 */
	private void onSuccessDeleteArchiveTrips(int i, long id, Trip trip){
		if(id == trip.getId() && (trip.getStatus() == 8 || trip.getStatus() == 10)){
			deleteTrip(i, id);
		}else if(id == trip.getId() && (trip.getStatus() == 6 || trip.getStatus() == 7)){
			try {
				if (GoogleApiAvailability.getInstance()
						.isGooglePlayServicesAvailable(App.getApp().getApplicationContext()) == ConnectionResult.SUCCESS) {
                    App.getApp().getGeofencyManager().removeTrip(id);
				}
			}catch (Exception e){
				Timber.e(e);
			}
			interactor.deleteTrip(id);
		}
	}

	private void onErrorDeleteArchiveTrips(List<Long> toCheckTripList) {
		for (int i = 0; i < toCheckTripList.size(); i++) {
			long id = toCheckTripList.get(i);
			deleteTrip(i, id);
		}
	}

	private void deleteTrip(int i, long id){
		Trip byId = interactor.getLocalTripById(id);
		try {
			if(i == 0)
				App.getApp().getIncomingTripVM().addTrip(byId, true);
			interactor.deleteTrip(id);
			if (GoogleApiAvailability.getInstance()
					.isGooglePlayServicesAvailable(App.getApp().getApplicationContext()) == ConnectionResult.SUCCESS) {
                App.getApp().getGeofencyManager().removeTrip(id);
			}
		}catch (Exception e){
			Timber.e(e);
		}
	}

	/**
	 * Example: stored date 10:00 and trips updated at 09:00 and 11:00 give last 11:00, which is
	 * then written. All trips are stored through updateTrips, whether new or not.
	 */
	private Boolean parseNewTrips(Trip[] trips, boolean notify_updates) {
		//usual update trips

		Date last = readLastDateD();
		ArrayList<Trip> unknown_trips = new ArrayList<>();
		for (Trip trip : trips) {
			if(trip.getUpdatedAtDate() != null && (last == null || last.getTime() < trip.getUpdatedAtDate().getTime()))
				last = trip.getUpdatedAtDate();

			List<Trip> sameTrips = interactor.getSameTrips(trip.getId());

			// If the trip is completely new:
			if(notify_updates && (sameTrips.isEmpty() || sameTrips.get(0).getId() != trip.getId())) {
				unknown_trips.add(trip);
			}
		}

		isEmptyTrips.onNext(trips.length == 0);

		interactor.updateTrips(trips);
		isInsertTripForDB.onNext(true);

		//store last date:
		Date last1 = readLastDateD();
		// With no stored date yet, this writes even when last is null, and writeLastDate then
		// stores the current time.
		if(last1 == null || (last != null && last.getTime() != last1.getTime())) {
			writeLastDate(last);
		}


		// make alarm:
		if(unknown_trips.isEmpty())
			return true;

		//grab the trip with the nearest start time:
		Trip trip = unknown_trips.get(0);
		// The earliest start time wins, and ties keep the earlier trip; a trip without a start
		// time stays chosen only if none has one.
		for (Trip t : unknown_trips) {
			if (t.getStartTimeDate() != null && (trip.getStartTimeDate() == null || t.getStartTimeDate().before(trip.getStartTimeDate()))){
				trip = t;
			}
		}

		App.getApp().getIncomingTripVM().addTrip(trip, false);
		return true;
	}

	private void setCall(@Nullable Call<TripsResponse> call) {
        this.call = call;
        progress_subject.onNext(call != null);
    }

    //region Read/Write last date
    private String readLastDate() {
		return interactor.getLastUpdateDate();
    }

    /**
     * Returns null when nothing is stored or parsing throws; parseNewTrips then takes any
     * updatedAt as newer.
     */
    private Date readLastDateD() {
		try {
			final String last = readLastDate();
			if(last == null)
				return null;

			return DateUtils.formatDate(last);
		}catch (Exception ignored){}
		return null;
    }

    private void writeLastDate(@Nullable Date date) {
		if(date == null)
			date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		interactor.setLastDate(DateUtils.formatDate(calendar.getTime()));
    }
    //endregion

    //region Observe data
    public Observable<Boolean> observeProgress() {
        // startWith takes the progress state at the moment this method is called, then passes live
        // changes.
        return progress_subject.startWith(call != null);
    }

    public Observable<PushUpdateState> observePushUpdate(){
        // Each subscriber first gets FETCHING, whatever the actual state is.
        return push_update_subject.startWith(PushUpdateState.FETCHING);
    }

    /**
     * Watches the local database, not the network; changes arrive on the main thread.
     */
    public Flowable<List<Trip>> observeActiveTrips(){
		return interactor.observeLocalTrips(ACTUAL_TRIP_STATUSES)
                .observeOn(AndroidSchedulers.mainThread());
    }

	public Flowable<List<Trip>> observeStatusInCurrentTris(){
		return interactor.observeLocalTrips(ACTIVE_TRIP_STATUSES)
                .observeOn(AndroidSchedulers.mainThread());
    }

	public void clearDB(){
		interactor.clearTripDB();
    }

    public Flowable<List<Trip>> observeTripById(long projectId){
		return interactor.observeTripById(projectId);
    }
    //endregion
}
