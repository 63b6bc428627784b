// Part of the stand-in for Google Play services location (com.google.android.gms.location): the
// geofencing service. It keeps the added circles, listens to LocationManager's GPS and network
// providers on the main looper while any circle is kept, and for each fix sends every ENTER/EXIT
// transition (and the initial trigger of newly added circles) to the circle's PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor implements LocationListener {

    private static final String TAG = "GeofenceMonitor";
    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager locationManager;
    private final List<Entry> entries = new ArrayList<>();
    private Location lastFix;
    private boolean listening;

    private static final class Entry {
        final CircleGeofence fence;
        final PendingIntent intent;
        final int initialTrigger;
        final long expiresAt;
        Boolean inside; // null until the first fix after adding

        Entry(CircleGeofence fence, PendingIntent intent, int initialTrigger) {
            this.fence = fence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = fence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + fence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized GeofenceMonitor get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GeofenceMonitor(context.getApplicationContext());
        }
        return instance;
    }

    /** A circle with the request id of a kept one replaces it. */
    synchronized void add(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence g : request.getGeofences()) {
            CircleGeofence fence = (CircleGeofence) g;
            entries.removeIf(e -> e.fence.requestId.equals(fence.requestId));
            entries.add(new Entry(fence, pendingIntent, request.getInitialTrigger()));
        }
        startListening();
        Location fix = lastFix != null ? lastFix : lastKnownFix();
        if (fix != null) evaluate(fix);
    }

    synchronized void remove(PendingIntent pendingIntent) {
        entries.removeIf(e -> e.intent.equals(pendingIntent));
        if (entries.isEmpty()) stopListening();
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        lastFix = location;
        evaluate(location);
    }

    private void evaluate(Location fix) {
        long now = SystemClock.elapsedRealtime();
        Map<PendingIntent, Map<Integer, List<CircleGeofence>>> events = new LinkedHashMap<>();
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if (e.expiresAt <= now) {
                it.remove();
                continue;
            }
            float[] distance = new float[1];
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), e.fence.latitude, e.fence.longitude, distance);
            boolean in = distance[0] <= e.fence.radius;
            int transition = 0;
            // INITIAL_TRIGGER_DWELL is never acted on here, and no dwell transition is ever sent,
            // because each fix only yields entry or exit; Play services reports a dwell once the
            // device has stayed inside a circle for its loitering delay.
            if (e.inside == null) {
                if (in && (e.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                } else if (!in && (e.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                }
            } else if (in != e.inside) {
                transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            e.inside = in;
            if (transition != 0 && (e.fence.transitionTypes & transition) != 0) {
                events.computeIfAbsent(e.intent, k -> new LinkedHashMap<>())
                        .computeIfAbsent(transition, k -> new ArrayList<>()).add(e.fence);
            }
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<CircleGeofence>>> target : events.entrySet()) {
            for (Map.Entry<Integer, List<CircleGeofence>> t : target.getValue().entrySet()) {
                try {
                    target.getKey().send(context, 0, GeofencingEvent.toIntent(t.getKey(), t.getValue(), fix));
                } catch (PendingIntent.CanceledException ex) {
                    entries.removeIf(e -> e.intent.equals(target.getKey()));
                }
            }
        }
        if (entries.isEmpty()) stopListening();
    }

    private Location lastKnownFix() {
        Location best = null;
        try {
            for (String p : locationManager.getAllProviders()) {
                Location l = locationManager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission", e);
        }
        return best;
    }

    private void startListening() {
        if (listening) return;
        try {
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(p)) {
                    locationManager.requestLocationUpdates(p, 0L, 0f, this, Looper.getMainLooper());
                }
            }
            listening = true;
        } catch (SecurityException e) {
            locationManager.removeUpdates(this);
            Log.w(TAG, "no location permission", e);
        }
    }

    private void stopListening() {
        if (!listening) return;
        locationManager.removeUpdates(this);
        listening = false;
    }
}
