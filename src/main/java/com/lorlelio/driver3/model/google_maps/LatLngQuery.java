/*
 * Copies latitude and longitude out of a maps LatLng and renders them with a trailing pipe, e.g.
 * 1.5 and 2.0 give "1.5,2.0|".
 */
package com.lorlelio.driver3.model.google_maps;

import com.google.android.gms.maps.model.LatLng;

public class LatLngQuery {
    private double lat;
    private double lng;

    public LatLngQuery(LatLng latLng) {
        lat = latLng.latitude;
        lng = latLng.longitude;
    }

    @Override
    public String toString() {
        return String.format("%s,%s|", lat, lng);
    }
}
