package com.lorlelio.driver3;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConfig {

    /** Date part of the archive filters; callers append " 00:00:00" or " 23:59:59". */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private AppConfig() {
    }

    /** The app's own notification tone (res/raw/notification_sound). */
    public static Uri getSignalUri(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);
    }
}
