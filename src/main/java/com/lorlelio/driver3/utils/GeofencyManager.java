/*
 * Registers circular enter and exit geofences around a trip's route points with the Play services
 * geofencing client. Transitions go to GeofenceBroadcastReceiver through a PendingIntent keyed by
 * trip id. Radii depend on place type and come from GeofencySharedPref, which checkGeofencyConfig
 * fills from remote config after range checks and which findPrefs reads once per instance. setTrip
 * registers only when GPS is on and the trip starts within four hours. statusMap and timeMap skip
 * a trip whose status is unchanged and that was registered under an hour ago, and clearMaps resets
 * that throttle.
 */
package com.lorlelio.driver3.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.util.LongSparseArray;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorlelio.driver3.core.cache.GeofencySharedPref;
import com.lorlelio.driver3.model.Route;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.receivers.GeofenceBroadcastReceiver;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class GeofencyManager {

    private static final String KEY_GEOFENCY_INTERVAL = "geofency_interval";
    private static final String KEY_GEOFENCY_OTHER = "geofency_other";
    private static final String KEY_GEOFENCY_RAILWAY = "geofency_railway";
    private static final String KEY_GEOFENCY_AIRPORT = "geofency_airport";

    private ArrayList<Geofence> geofenceList;

    private final GeofencingClient geofencingClient;
    private final Context context;

    /**
     * -1 marks a value not yet loaded; findPrefs replaces it once and never rereads it, so later
     * config writes reach only new instances.
     */
    private int geofencyInterval = -1;
    private int geofencyOther = -1;
    private int geofencyRailway = -1;
    private int geofencyAirport = -1;

    private final GeofencySharedPref sharedPref;
    /**
     * Last registered status and registration time for each trip id, written only in the add
     * callback.
     */
    private final LongSparseArray<Integer> statusMap = new LongSparseArray<>();
    private final LongSparseArray<Long> timeMap = new LongSparseArray<>();

    @Inject
    public GeofencyManager(Context context, GeofencySharedPref sharedPref) {
        this.context = context;
        this.sharedPref = sharedPref;
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    /**
     * Returns early unless the preferences hold a key equal to the trip id; the PendingIntent is
     * rebuilt with the same request code and component, so it matches the one registered.
     */
    public void removeTrip(long tripId) {

        if (!sharedPref.getSPref().contains(String.valueOf(tripId))) return;

        geofencingClient.removeGeofences(getGeofencePendingIntent(tripId));
    }

    public void setTrip(Trip trip) {

        long now = new Date().getTime();

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager does not block registration; only a GPS provider reported as
        // disabled does.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return;

        // Example: at 10:00, a start at 13:30 is within 4 hours and proceeds, while a start at
        // 14:30 is skipped; past starts always pass this check.
        if (trip.getStartTimeDate() != null && now + 4 * 60 * 60 * 1000 >= trip.getStartTimeDate().getTime()) {
            // Unknown trips read -1 and -1L, so the status differs from the stored one and now
            // minus -1 exceeds an hour; the first call for a trip therefore registers.
            if (trip.getStatus() != statusMap.get(trip.getId(), -1)
                    || now - timeMap.get(trip.getId(), -1L) > 60L * 60 * 1000) {
                findPrefs();
                populateGeofenceList(trip);
                // When every route is skipped for a bad location, the list is empty and nothing is
                // registered.
                if (!geofenceList.isEmpty()) {
                    addGeofences(trip, now);
                }
            }
        }
    }

    private void populateGeofenceList(Trip trip) {

        geofenceList = new ArrayList<>();

        for (int i = 0; i < trip.getRoutes().length; i++) {

            Route rt = trip.getRoutes()[i];
            // The route index keeps request ids unique even when two routes share an id.
            String reqID = String.format("%s_%s_%s", i, trip.getId(), rt.id);
            if(MapsUtils.locationIsIncorrect(rt)) continue;

            double latitude = rt.location.lat;
            double longitude = rt.location.lng;
            int radius = findRadius(rt);

            // Each fence expires 12 hours after registration and reports transitions within about
            // 10 seconds.
            geofenceList.add(new Geofence.Builder()
                    .setRequestId(reqID)
                    .setCircularRegion(latitude, longitude, radius)
                    .setExpirationDuration(60 * 60 * 12 * 1000)//12hours
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setNotificationResponsiveness(10 * 1000)//10sec
                    .build());
        }
    }

    private void addGeofences(Trip trip, long totalTimeMillis) {
        // The stored trip id and both maps change only inside the completion listener, after the
        // client has finished.
        geofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent(trip.getId()))
                        .addOnCompleteListener(task -> {
                            sharedPref.setTripId(trip.getId());
                            statusMap.put(trip.getId(), trip.getStatus());
                            timeMap.put(trip.getId(), totalTimeMillis);
                        });
    }

    private GeofencingRequest getGeofencingRequest() {

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    private PendingIntent getGeofencePendingIntent(long tripId) {

        final Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        // Android 12 and later require an explicit mutability flag, and geofencing needs a mutable
        // intent so the system can attach event data.
        Integer flag = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                ? PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_MUTABLE;
        // The int cast of tripId is the request code, so each trip gets its own PendingIntent; ids
        // that differ only above 32 bits would share one.
        return PendingIntent.getBroadcast(context, (int) tripId, intent, flag);
    }

    /**
     * Each value is read as a double, truncated to int and kept only if it falls inside its range;
     * otherwise the default stays. For example, an airport value of 700 falls back to 1000, while
     * 3000 is kept. Read errors also leave the default, and all four values are then written.
     */
    public void checkGeofencyConfig(FirebaseRemoteConfig firebaseRemoteConfig) {

        int interval = 5;//minutes
        try {
            int value = (int) firebaseRemoteConfig.getDouble(KEY_GEOFENCY_INTERVAL);
            if (value <= 60 && value >= 5) {
                interval = value;
            }
        } catch (Exception ex) {
        }

        int other = 200; // meters
        try {
            int value = (int) firebaseRemoteConfig.getDouble(KEY_GEOFENCY_OTHER);
            if (value <= 400 && value >= 200) {
                other = value;
            }
        } catch (Exception ex) {
        }

        int railway = 500; // meters
        try {
            int value = (int) firebaseRemoteConfig.getDouble(KEY_GEOFENCY_RAILWAY);
            if (value <= 1000 && value >= 500) {
                railway = value;
            }
        } catch (Exception ex) {
        }

        int airport = 1000; // meters
        try {
            int value = (int) firebaseRemoteConfig.getDouble(KEY_GEOFENCY_AIRPORT);
            if (value <= 5000 && value >= 1000) {
                airport = value;
            }
        } catch (Exception ex) {
        }

        sharedPref.setInterval(interval);
        sharedPref.setOther(other);
        sharedPref.setRailway(railway);
        sharedPref.setAirport(airport);
    }

    private void findPrefs() {

        if (geofencyInterval == -1) {
            geofencyInterval = sharedPref.getInterval();
        }

        if (geofencyOther == -1) {
            geofencyOther = sharedPref.getOther();
        }

        if (geofencyRailway == -1) {
            geofencyRailway = sharedPref.getRailway();
        }

        if (geofencyAirport == -1) {
            geofencyAirport = sharedPref.getAirport();
        }
    }

    /**
     * place_type 2 uses the airport radius, 3 uses the railway radius, and any other value uses
     * the other radius.
     */
    private int findRadius(Route rt) {
        if (rt.place_type == 2) {
            return geofencyAirport;
        } else if (rt.place_type == 3) {
            return geofencyRailway;
        } else {
            return geofencyOther;
        }
    }

    public void clearMaps() {
        statusMap.clear();
        timeMap.clear();
    }
}
