// Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services base): a
// result that is handed to its callback on the main thread once it is set.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private R result;
    private ResultCallback<? super R> callback;

    /** Sets the result once; a callback already set gets it. */
    public synchronized void setResult(R value) {
        if (result != null) return;
        result = value;
        deliver();
    }

    public synchronized void setResultCallback(ResultCallback<? super R> resultCallback) {
        callback = resultCallback;
        deliver();
    }

    private void deliver() {
        if (result == null || callback == null) return;
        final R r = result;
        final ResultCallback<? super R> cb = callback;
        callback = null;
        handler.post(() -> cb.onResult(r));
    }
}
