// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services base).
// Connecting needs no Play services app: connect() succeeds and tells the connection callbacks on
// the main thread; enableAutoManage connects in the activity's onStart and disconnects in onStop.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ConnectionCallbacks> callbacks;
    private final Set<String> apis;
    private final List<Runnable> whenConnected = new ArrayList<>();
    private boolean connected;

    GoogleApiClient(List<ConnectionCallbacks> callbacks, Set<String> apis) {
        this.callbacks = callbacks;
        this.apis = apis;
    }

    public boolean hasApi(String apiName) {
        return apis.contains(apiName);
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        if (connected) return;
        connected = true;
        handler.post(() -> {
            if (!connected) return;
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) c.onConnected(null);
            List<Runnable> pending = new ArrayList<>(whenConnected);
            whenConnected.clear();
            for (Runnable r : pending) r.run();
        });
    }

    public void disconnect() {
        connected = false;
    }

    /** Runs an API call on the main thread once this client is connected. */
    public void runWhenConnected(Runnable call) {
        if (connected) handler.post(call);
        else whenConnected.add(call);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final Set<String> apis = new LinkedHashSet<>();
        private FragmentActivity managedBy;

        /** The client works in-process and binds to no service, so the context is not kept. */
        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            callbacks.add(connectionCallbacks);
            return this;
        }

        /**
         * The clientId and failure listener are ignored because a connection never fails here; the
         * library reports failures it cannot resolve to that listener.
         */
        public Builder enableAutoManage(FragmentActivity activity, int clientId,
                                        OnConnectionFailedListener unresolvedConnectionFailedListener) {
            managedBy = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api) {
            apis.add(api.getName());
            return this;
        }

        /**
         * A client with no API is built here; the library's build throws IllegalArgumentException
         * unless addApi was called at least once.
         */
        public GoogleApiClient build() {
            final GoogleApiClient client = new GoogleApiClient(callbacks, apis);
            if (managedBy != null) {
                managedBy.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner owner) {
                        client.connect();
                    }

                    @Override
                    public void onStop(LifecycleOwner owner) {
                        client.disconnect();
                    }
                });
            }
            return client;
        }
    }
}
