/*
 * Login request body that pairs the login and password with a nested device description. The
 * device language is not passed by the caller; it is taken from LocaleUtils.getLang() once, when
 * the request is constructed.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import com.lorlelio.driver3.utils.LocaleUtils;

@Keep
public class AuthRequest {
    private String login;

    private String password;
    private DeviceInfo device_info;

    /**
     * Non-static inner class, so each instance belongs to an AuthRequest. Only the AuthRequest
     * constructor builds it.
     */
    private class DeviceInfo {
        private final String os;
        private final String app_version;

        private final String hardware_id;
        private final String lang;

        DeviceInfo(final String os, final String app_version, final String hardware_id, final String lang) {
            this.os = os;
            this.app_version = app_version;
            this.hardware_id = hardware_id;
            this.lang = lang;
        }

    }

    public AuthRequest(final String login, final String password, final String os, final String appVersion, final String hardware_id) {
        this.login = login;
        this.password = password;
        this.device_info = new DeviceInfo(os, appVersion, hardware_id, LocaleUtils.getLang());
    }
}
