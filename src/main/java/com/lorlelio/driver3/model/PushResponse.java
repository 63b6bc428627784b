/*
 * Mutable push message record whose fields are all public: ids, a send flag, status and type
 * codes, text, an error string, and three timestamps kept as raw strings rather than parsed dates.
 * The constructor copies its fifteen arguments in declaration order. Many neighbouring parameters
 * share a type, long or String, so a swapped argument still compiles and puts the value in the
 * wrong field.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PushResponse implements Serializable {
    public long id;
    public String push_token;
    public String message_id;
    public boolean is_send;
    public long status;
    public long trip_id;
    public long type;
    public long type_user;
    public String body;
    public String title;
    public String os;
    public String error;
    public String device_date;
    public String created_at;
    public String updated_at;

    public PushResponse(long id, String push_token, String message_id, boolean is_send, long status, long trip_id, long type, long type_user, String body, String title, String os, String error, String device_date, String created_at, String updated_at) {
        this.id = id;
        this.push_token = push_token;
        this.message_id = message_id;
        this.is_send = is_send;
        this.status = status;
        this.trip_id = trip_id;
        this.type = type;
        this.type_user = type_user;
        this.body = body;
        this.title = title;
        this.os = os;
        this.error = error;
        this.device_date = device_date;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }
}
