// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Google Play services
// auth-api-phone): starting the retriever succeeds at once; no SMS is made up.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
