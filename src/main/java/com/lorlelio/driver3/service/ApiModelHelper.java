/*
 * Static wrappers that forward straight to platform calls. One builds a NotificationChannel, one
 * registers a receiver on the login activity with the exported flag passed through, and one does
 * nothing.
 */
package com.lorlelio.driver3.service;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorlelio.driver3.view.activity.LoginActivity;

public final class ApiModelHelper {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static Intent registerReceiverCompat(
            LoginActivity loginActivity, BroadcastReceiver broadcastsReceiver,
            IntentFilter intentFilter, int exported) {
        // Returns whatever registerReceiver returns for this filter.
        return loginActivity.registerReceiver(broadcastsReceiver, intentFilter, exported);
    }

    public static void noOp() {}
}
