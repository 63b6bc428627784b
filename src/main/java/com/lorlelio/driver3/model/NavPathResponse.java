/*
 * Response carrying a NavPath; 404 is the HTTP Not Found status.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class NavPathResponse extends AbstractResponse<NavPath> {
    public static final int HTTP_STATUS_WRONG_PATH = 404;
}
