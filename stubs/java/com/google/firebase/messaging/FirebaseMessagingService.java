// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): a
// Service the push transport starts with an intent of action com.google.firebase.MESSAGING_EVENT.
// Here the host is the transport: a start intent with the push's extras reaches onMessageReceived,
// one whose EXTRA_EVENT is EVENT_NEW_TOKEN (with EXTRA_TOKEN) reaches onNewToken. The host may also
// call onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_EVENT = "com.google.firebase.messaging.event";
    public static final String EXTRA_TOKEN = "com.google.firebase.messaging.token";
    public static final String EVENT_NEW_TOKEN = "new_token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                if (EVENT_NEW_TOKEN.equals(intent.getStringExtra(EXTRA_EVENT))) {
                    onNewToken(intent.getStringExtra(EXTRA_TOKEN));
                } else {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            }
        } finally {
            stopSelfResult(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
