// Stand-in for com.google.android.gms.location.LocationServices (Google Play services location):
// hands out the fused location and geofencing clients, which here run on
// android.location.LocationManager instead of the Play services app.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
