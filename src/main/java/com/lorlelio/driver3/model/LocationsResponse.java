/*
 * Response with a Boolean result; 400 is the HTTP Bad Request status.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class LocationsResponse extends AbstractResponse<Boolean> {
    public static final int HTTP_STATUS_WRONG_REQUEST = 400;
}
