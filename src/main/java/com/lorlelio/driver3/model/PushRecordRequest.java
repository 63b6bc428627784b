/*
 * Push status report; id and tries can change after construction, while the other three fields are
 * fixed.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class PushRecordRequest {
    public long id;
    public final Date device_date;
    public final String status;
    public final String message_id;
    public int tries;

    public PushRecordRequest(Date device_date, String status, String message_id) {
        this.device_date = device_date;
        this.status = status;
        this.message_id = message_id;
        // id is not assigned here, so it stays at its default of 0.
        this.tries = 0;
    }

    /**
     * True if any field is null or either string is empty. The null checks come first, so isEmpty
     * is never called on null.
     */
    public boolean isNullOrEmpty() {
        return device_date == null || status == null || message_id == null ||
                status.isEmpty() || message_id.isEmpty();
    }
}
