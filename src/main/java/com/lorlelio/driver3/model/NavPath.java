/*
 * Path made of an array of model points plus an integer direction length. The points can be
 * converted into Google Maps LatLng objects for the Maps SDK.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NavPath implements Serializable {
    public final LatLng[] steps;
    public final int direction_length;

    public NavPath(LatLng[] steps, int direction_length) {
        this.steps = steps;
        this.direction_length = direction_length;
    }

    /**
     * Builds a new list on every call, widening each float to double. A null steps array gives an
     * empty list, and each element must be non-null.
     */
    public List<com.google.android.gms.maps.model.LatLng> getWayPoints() {
        List<com.google.android.gms.maps.model.LatLng> waypoints = new ArrayList<>();
        if (steps != null) {
            for (LatLng latLng : steps) {
                waypoints.add(new    com.google.android.gms.maps.model.LatLng(latLng.lat, latLng.lng));
            }
        }
        return waypoints;
    }
}
