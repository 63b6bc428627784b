package com.lorlelio.driver3.interfaces;

import com.google.android.gms.maps.model.LatLng;

/**
 * Interface that lets a fragment ask its activity to show a point on the map
 */

public interface TapListener2 {


    /**
     * Called with the point to show; the implementing activity owns the map.
     */
    void showPointOnMap(LatLng latLng);

}
