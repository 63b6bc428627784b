/*
 * Request body for a push token. App version, hardware id and token come from the caller, lang is
 * read from LocaleUtils.getLang() at construction, and os is always "android".
 */
package com.lorlelio.driver3.model;

import com.lorlelio.driver3.utils.LocaleUtils;

public class UpdatePushTokenRequest {

    private final String app_version;
    private final String hardware_id;
    private final String push_token;
    private final String lang;
    private final String ANDROID = "android";
    private final String os = ANDROID;

    public UpdatePushTokenRequest(String app_version, String hardware_id, String push_token) {
        this.app_version = app_version;
        this.hardware_id = hardware_id;
        this.push_token = push_token;
        this.lang = LocaleUtils.getLang();
    }

}
