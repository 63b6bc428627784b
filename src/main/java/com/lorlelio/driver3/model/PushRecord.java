/*
 * Immutable record of a message id, a boxed status that may be null and a device timestamp. It has
 * no getters.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class PushRecord {
    private final Integer status;
    private final String message_id;
    private final Date device_date;

    public PushRecord(Integer status, String message_id, Date device_date) {
        this.status = status;
        this.message_id = message_id;
        this.device_date = device_date;
    }

}
