/*
 * Wraps a TripsResponseV3 payload in AbstractResponse and names two HTTP status codes.
 */
package com.lorlelio.driver3.model;

public class TripsResponse extends AbstractResponse<TripsResponseV3> {
    public static final int HTTP_STATUS_EMPTY_RESPONSE = 404;
    public static final int HTTP_STATUS_WRONG_PAGINATION = 400;

}
