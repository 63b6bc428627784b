/*
 * Receives geofence transitions and records each one as a stored location point. For every
 * triggering geofence, the request id is split on underscores into a point number, a trip id and a
 * route id. Enter stores type 2 and exit stores type 3; an exit from point 0 also queues a
 * ChangeStatusWorker that needs a network connection. geofencyLocation takes the first emission of
 * the active trips, fills the static trip, status and driver fields, and then inserts the point
 * through the location interactor.
 */
package com.lorlelio.driver3.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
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

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    private static String currentTripUuid;
    private static Integer tripStatus;
    private static Integer driverId;
    private Disposable currentTripIdObserver;

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) {
            return;
        }

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
        for (Geofence geofence : triggeringGeofences) {
            try {
                String requestId = geofence.getRequestId();
                // An id like "0_abc_7" gives point "0", trip "abc" and route "7". An id with fewer
                // than three parts throws inside the try, and only that geofence is skipped.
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
                        // Only leaving point "0" queues the status change. The worker receives the
                        // trip id under "tripId" and waits until a network is connected.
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
                        // Runs for every exit, whether or not a worker was queued.
                        geofencyLocation(3, geofencingEvent.getTriggeringLocation(), tripId, routeId);
                        break;
                    default:
                        Timber.e(context.getString(R.string.geofence_transition_invalid_type) + " " + transition);
                        break;
                }
            } catch (Exception e) {
                // A failure for one geofence is logged, and the loop continues with the next one.
                Timber.e(e);
            }
        }
    }

    private void geofencyLocation(int type, Location mCurrentLocation, String currentTripId, String routeId) {
        float lat = (float) mCurrentLocation.getLatitude();
        float lon = (float) mCurrentLocation.getLongitude();
        // getSpeed is in metres per second, and multiplying by 3.6 gives km/h, so 10 m/s becomes
        // 36.
        float speed = (float) (mCurrentLocation.getSpeed() * 3.6);
        // firstElement takes one emission and then ends the subscription. The insert runs inside
        // the callback, so each call stores at most one point, and only after active trips emit;
        // if they never emit, nothing is stored.
        currentTripIdObserver = App.getApp()
                .getOrderListVM()
                .observeActiveTrips()
                .firstElement()
                .subscribe(it -> {
                    // With no active trip, the driver id comes from sign-in preferences, and the
                    // trip and status are null.
                    if (it.isEmpty()) {
                        driverId = App.getApp().getAppComponent().getSignInSharedPref().getDriverId();
                        currentTripUuid = null;
                        tripStatus = null;
                    } else {
                        // Only the first active trip in the list supplies the driver, trip and
                        // status.
                        driverId = it.get(0).getDriverId();
                        currentTripUuid = it.get(0).getUid();
                        tripStatus = it.get(0).getStatus();
                    }
                    // Trip, status and driver come from the active trips as first read. Speed is
                    // formatted to eight decimals. A comma-separator locale gives "36,00000000", so
                    // the comma becomes a dot before parseFloat.
                    App.getApp().getAppComponent().getLocServiceInteractor()
                            .insertLocations(new LocationsRequest(new Point(lat, lon),
                                    currentTripUuid, tripStatus,
                                    DateUtils.gmt7Time(), type, routeId,
                                    driverId, Float.parseFloat(new DecimalFormat("#0.00000000").format(speed).replace(",", ".")),
                                    false));
                }, Timber::e);

    }
}
