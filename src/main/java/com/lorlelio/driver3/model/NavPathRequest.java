/*
 * Request body naming the start and finish points of a path, both as model LatLng values.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class NavPathRequest {
    public final LatLng start_point;
    public final LatLng finish_point;

    public NavPathRequest(LatLng start_point, LatLng finish_point) {
        this.start_point = start_point;
        this.finish_point = finish_point;
    }
}
