package com.lorlelio.driver3.model.google_maps;

/**
 * A directions lookup result: the routes found, best first.
 */
public class GDirectionResponse {

    private Routes[] routes;

    public Routes[] getRoutes() {
        return routes;
    }
}
