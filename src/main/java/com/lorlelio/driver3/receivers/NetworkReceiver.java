/*
 * Turns each received broadcast into one fixed string emitted on a public PublishSubject, so
 * subscribers learn only that a broadcast arrived, not what changed.
 */
package com.lorlelio.driver3.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

public class NetworkReceiver extends BroadcastReceiver {
    public PublishSubject<String> subject = PublishSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {
        subject.onNext("network state has been changed");
    }
}
