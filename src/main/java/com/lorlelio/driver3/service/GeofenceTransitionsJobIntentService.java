/*
 * Handles geofence transitions as queued background work. The request id splits into a point
 * number, a trip id and a route id. Enter stores a type 2 point and exit stores type 3; an exit
 * from point 0 also queues a network-bound ChangeStatusWorker. geofencyLocation re-subscribes to
 * the active trips to refresh the static trip, status and driver fields, and then inserts the
 * point through the location interactor.
 */
package com.lorlelio.driver3.service;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.lorlelio.driver3.App;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.model.LocationsRequest;
import com.lorlelio.driver3.model.Point;
import com.lorlelio.driver3.utils.DateUtils;
import com.lorlelio.driver3.utils.workers.ChangeStatusWorker;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

import timber.log.Timber;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    private static final int JOB_ID = 1045963415;
    private static String currentTripUuid;
    private static Integer tripStatus;
    private static Integer driverId;
    private Disposable currentTripIdObserver;

    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService hands each enqueued intent to onHandleWork later, one at a time, under
        // this fixed job id.
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) {
            return;
        }

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        for (Geofence geofence : triggeringGeofences) {
            try {
                String requestId = geofence.getRequestId();
                // An id like "0_abc_7" gives point "0", trip "abc" and route "7". Fewer than three
                // parts throws inside the try and skips just that geofence.
                String[] split = requestId.split("_");
                String numberPoint = split[0];
                String tripId = split[1];
                String routeId = split[2];
                int transition = geofencingEvent.getGeofenceTransition();
                switch (transition) {
                    case Geofence.GEOFENCE_TRANSITION_ENTER:
                        geofencyLocation(2, geofencingEvent.getTriggeringLocation(), tripId, routeId);
                        break;
                    case Geofence.GEOFENCE_TRANSITION_EXIT:
                        // Only the exit from point "0" queues the worker. It receives the trip id
                        // under "tripId" and runs once a network is connected.
                        if (numberPoint.equals("0")) {
                            Data inputData = new Data.Builder().putString("tripId", tripId).build();
                            Constraints.Builder builder = new Constraints.Builder();
                            builder.setRequiredNetworkType(NetworkType.CONNECTED);
                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest
                                    .Builder(ChangeStatusWorker.class)
                                    .setConstraints(builder.build())
                                    .setInputData(inputData)
                                    .build();
                            WorkManager.getInstance().enqueue(oneTimeWorkRequest);
                        }
                        // Every exit is recorded, whether or not a worker was queued.
                        geofencyLocation(3, geofencingEvent.getTriggeringLocation(), tripId, routeId);
                        break;
                    default:
                        Timber.e(getString(R.string.geofence_transition_invalid_type) + " " + transition);
                        break;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    private void geofencyLocation(int type, Location mCurrentLocation, String currentTripId, String routeId) {
        // Disposing the previous subscription first keeps at most one live active-trips
        // subscription per service instance.
        if (currentTripIdObserver != null) {
            currentTripIdObserver.dispose();
        }
        // There is no firstElement here, so the subscription stays open and keeps the static
        // fields current until the next call disposes it.
        currentTripIdObserver = App.getApp()
                .getOrderListVM()
                .observeActiveTrips()
                .subscribe(it -> {
                    // With no active trip, the driver id comes from sign-in preferences, and the
                    // trip and status are null.
                    if (it.isEmpty()) {
                        driverId = App.getApp().getAppComponent().getSignInSharedPref().getDriverId();
                        currentTripUuid = null;
                        tripStatus = null;
                    } else {
                        driverId = it.get(0).getDriverId();
                        currentTripUuid = it.get(0).getUid();
                        tripStatus = it.get(0).getStatus();
                    }
                }, Timber::e);
        float lat = (float) mCurrentLocation.getLatitude();
        float lon = (float) mCurrentLocation.getLongitude();
        // Metres per second times 3.6 gives km/h, so 10 m/s becomes 36.
        float speed = (float) (mCurrentLocation.getSpeed() * 3.6);
        // The insert reads the static fields as they stand when subscribe returns. They hold the
        // newest trip data if the emission was delivered synchronously; otherwise they hold values
        // left by an earlier emission, or null.
        App.getApp().getAppComponent().getLocServiceInteractor()
                .insertLocations(new LocationsRequest(new Point(lat, lon),
                        currentTripUuid, tripStatus,
                        DateUtils.gmt7Time(), type, routeId,
                        driverId, Float.parseFloat(new DecimalFormat("#0.00000000").format(speed).replace(",", ".")),
                        false));

    }
}
