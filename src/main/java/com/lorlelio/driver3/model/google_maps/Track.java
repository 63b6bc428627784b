package com.lorlelio.driver3.model.google_maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A route cached in the tracks table under uid. id 0 lets the database pick the key.
 */
public class Track {
    public long id;
    public String uid;
    public List<LatLng> points;
    public int status;
    public long date;

    public Track(String uid, List<LatLng> points, int status, long date) {
        this.uid = uid;
        this.points = points;
        this.status = status;
        this.date = date;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
