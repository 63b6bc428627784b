/*
 * Watches device broadcasts and reports whether internet and GPS are usable. Provider-change and
 * connectivity broadcasts trigger checkState, whose result is pushed to a PublishSubject.
 * getObservable prepends a fresh check, so each subscriber starts with the current state. The
 * app's geofence maps are cleared both when Google Play services has its data cleared and when a
 * check finds GPS on with Play services available.
 */
package com.lorlelio.driver3.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorlelio.driver3.App;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DeviceStateReceiver extends BroadcastReceiver {

    /**
     * DEFAULT means the network is connected and GPS is on, or that there was no LocationManager
     * to ask.
     */
    public enum State {
        INTERNET_DISABLE, GPS_DISABLE, DEFAULT
    }

    private PublishSubject<State> subject = PublishSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        if (action.matches(LocationManager.PROVIDERS_CHANGED_ACTION) ||
                action.matches(ConnectivityManager.CONNECTIVITY_ACTION)) {
            subject.onNext(checkState(context));
        }
        if (action.matches(Intent.ACTION_PACKAGE_DATA_CLEARED)) {
            Uri data = intent.getData();
            // A missing data Uri becomes an empty string, so the equals test simply fails.
            String pkg = data == null ? "" : data.toString();
            if (pkg.equals("package:com.google.android.gms")) {
                Integer status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                if (status == ConnectionResult.SUCCESS) {
                    // чистим мапы геозон
                    App.getApp().getGeofencyManager().clearMaps();
                }
            }
        }
    }

    private State checkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        // Network is tested first, so with both off the result is INTERNET_DISABLE, never
        // GPS_DISABLE.
        if (activeNetwork == null || !activeNetwork.isConnected()) return State.INTERNET_DISABLE;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Integer status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // With no LocationManager, the GPS test is skipped and DEFAULT is returned.
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && status == ConnectionResult.SUCCESS) {
                // чистим мапы геозон
                App.getApp().getGeofencyManager().clearMaps();
            }
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return State.GPS_DISABLE;
            }
        }
        return State.DEFAULT;
    }

    public Observable<State> getObservable(Context context) {
        // startWith runs checkState now, when getObservable is called, including its map-clearing
        // side effect.
        return subject.startWith(checkState(context));
    }
}
