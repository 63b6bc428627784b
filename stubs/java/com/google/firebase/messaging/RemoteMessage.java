// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a push as
// the host hands it over, built from the Bundle of extras a push intent carries. The data payload is
// every string entry except the transport's own keys ("google.*", "gcm.*", "from", ...).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String) || isTransportKey(key)) continue;
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    private static boolean isTransportKey(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                || key.equals("message_type") || key.equals("collapse_key") || key.equals("message_id")
                || key.equals(FirebaseMessagingService.EXTRA_EVENT) || key.equals(FirebaseMessagingService.EXTRA_TOKEN);
    }
}
