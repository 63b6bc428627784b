// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location). Fixes come from android.location.LocationManager's GPS and network providers (under
// Robolectric a run feeds them with ShadowLocationManager). Requests are kept per callback for the
// whole process, as the Play services app would, so any client can remove them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final Map<LocationCallback, LocationListener> REQUESTS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getAllProviders()) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Replaces an earlier request of the same callback. A null looper means the calling thread's. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (REQUESTS) {
            removeLocationUpdates(callback);
            try {
                for (String provider : providersFor(request.getPriority())) {
                    locationManager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(), 0f, listener, looper);
                }
            } catch (SecurityException e) {
                locationManager.removeUpdates(listener);
                return Tasks.forException(e);
            }
            REQUESTS.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (REQUESTS) {
            LocationListener listener = REQUESTS.remove(callback);
            if (listener != null) locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providersFor(int priority) {
        List<String> all = locationManager.getAllProviders();
        List<String> chosen = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_PASSIVE) {
            if (all.contains(LocationManager.PASSIVE_PROVIDER)) chosen.add(LocationManager.PASSIVE_PROVIDER);
            return chosen;
        }
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY || !all.contains(LocationManager.NETWORK_PROVIDER)) {
            if (all.contains(LocationManager.GPS_PROVIDER)) chosen.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) chosen.add(LocationManager.NETWORK_PROVIDER);
        return chosen;
    }
}
