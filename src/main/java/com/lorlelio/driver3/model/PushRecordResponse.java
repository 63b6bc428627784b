/*
 * Response carrying a PushResponse; 400 is the HTTP Bad Request status.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class PushRecordResponse extends AbstractResponse<PushResponse> {
    public static final int HTTP_STATUS_WRONG_REQUEST = 400;
}
