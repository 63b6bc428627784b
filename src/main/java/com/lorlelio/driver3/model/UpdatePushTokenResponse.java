/*
 * Response envelope whose result describes a device registration: os, app version, hardware id and
 * push token. These are held in a static nested Serializable class whose public final fields are
 * set once by its constructor.
 */
package com.lorlelio.driver3.model;

import java.io.Serializable;

public class UpdatePushTokenResponse extends AbstractResponse<UpdatePushTokenResponse.Result> {

    public static class Result implements Serializable {
        public final String os;
        public final String app_version;
        public final String hardware_id;
        public final String push_token;

        public Result(String os, String app_version, String hardware_id, String push_token) {
            this.os = os;
            this.app_version = app_version;
            this.hardware_id = hardware_id;
            this.push_token = push_token;
        }
    }

}
