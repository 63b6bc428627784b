/*
 * Route model exposing only its overview_polyline field, through getPolyline.
 */
package com.lorlelio.driver3.model.google_maps;

public class Routes {

    private RawPolyline overview_polyline;

    public RawPolyline getPolyline() {
        return overview_polyline;
    }
}
