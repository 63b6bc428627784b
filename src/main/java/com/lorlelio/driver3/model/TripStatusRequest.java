/*
 * Carries a status code, a viewed flag and the driver's position as a "lat,lng" string, all fixed
 * at construction. One constructor derives the position from a Location and the other takes the
 * string as given.
 */
package com.lorlelio.driver3.model;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lorlelio.driver3.App;

public class TripStatusRequest {

    private final Integer status;
    private final Boolean viewed;
    private final String location;

    public TripStatusRequest(Integer status, Boolean viewed, Location lastLocation) {
        this.status = status;
        this.viewed = viewed;

        // With no Location passed in, it asks each enabled provider for its last fix and keeps the
        // most accurate one. If no provider has a fix, the string becomes "0.0,0.0".
        if (lastLocation == null) {
            LocationManager locationManager = (LocationManager) App.getApp().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            Location bestLocation = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                // A smaller getAccuracy means a tighter radius, so between fixes of 20 m and 5 m
                // the 5 m one wins.
                if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = location;
                }
            }

            if (bestLocation == null) {
                this.location = String.format("%s,%s", "0.0", "0.0");
            } else {
                this.location = String.format("%s,%s", bestLocation.getLatitude(), bestLocation.getLongitude());
            }
        } else {
            // %s formats each double with Double.toString, so the decimal separator is a dot in
            // every locale.
            this.location = String.format("%s,%s", lastLocation.getLatitude(), lastLocation.getLongitude());
        }

    }

    public TripStatusRequest(Integer status, Boolean viewed, String location) {
        this.status = status;
        this.viewed = viewed;
        this.location = location;
    }

    public Boolean getViewed() {
        return viewed;
    }

    public String getLocation() {
        return location;
    }
}
