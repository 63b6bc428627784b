// Stand-in for com.google.android.gms.location.GeofencingEvent (Google Play services location):
// reads a geofence transition from the intent that GeofenceMonitor sends to the app's PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private static final String EXTRA_TRANSITION = "com.google.android.location.geofence.transition";
    private static final String EXTRA_ERROR = "com.google.android.location.geofence.error";
    private static final String EXTRA_IDS = "com.google.android.location.geofence.ids";
    private static final String EXTRA_CIRCLES = "com.google.android.location.geofence.circles";
    private static final String EXTRA_LOCATION = "com.google.android.location.geofence.location";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** Null when the intent carries no geofencing event. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !(intent.hasExtra(EXTRA_TRANSITION) || intent.hasExtra(EXTRA_ERROR))) return null;
        int error = intent.getIntExtra(EXTRA_ERROR, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        List<Geofence> fences = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        double[] circles = intent.getDoubleArrayExtra(EXTRA_CIRCLES);
        if (ids != null && circles != null) {
            for (int i = 0; i < ids.length; i++) {
                // Each triggering geofence is rebuilt from its id and circle alone, so its
                // transition types are this event's transition, it never expires and its
                // responsiveness is 0, whatever it was added with, unlike Play services, whose
                // triggering geofences keep the values they were added with.
                fences.add(new CircleGeofence(ids[i], circles[3 * i], circles[3 * i + 1], (float) circles[3 * i + 2],
                        transition, Geofence.NEVER_EXPIRE, 0));
            }
        }
        return new GeofencingEvent(error, transition, fences, intent.getParcelableExtra(EXTRA_LOCATION));
    }

    /** The fill-in intent for a transition of the given geofences at a fix. */
    static Intent toIntent(int transition, List<CircleGeofence> fences, Location fix) {
        String[] ids = new String[fences.size()];
        double[] circles = new double[fences.size() * 3];
        for (int i = 0; i < ids.length; i++) {
            CircleGeofence g = fences.get(i);
            ids[i] = g.requestId;
            circles[3 * i] = g.latitude;
            circles[3 * i + 1] = g.longitude;
            circles[3 * i + 2] = g.radius;
        }
        return new Intent()
                .putExtra(EXTRA_TRANSITION, transition)
                .putExtra(EXTRA_IDS, ids)
                .putExtra(EXTRA_CIRCLES, circles)
                .putExtra(EXTRA_LOCATION, new Location(fix));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
