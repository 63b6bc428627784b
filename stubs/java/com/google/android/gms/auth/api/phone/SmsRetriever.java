// Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (Google Play services auth-api-phone).
// Here no SMS arrives by itself: a run (or a test) that has an SMS sends the SMS_RETRIEVED_ACTION
// broadcast itself, with EXTRA_SMS_MESSAGE and EXTRA_STATUS (a Status).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
