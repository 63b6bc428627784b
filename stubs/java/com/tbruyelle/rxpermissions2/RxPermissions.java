// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions): asks for runtime
// permissions on behalf of a fragment. Permissions already granted (ContextCompat) are answered at
// once; the missing ones are requested through the Activity Result API of a small headless child
// fragment, one request at a time, and each result is emitted as it really came back.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Emits one Permission per name, in the order given, then completes. Subscribe on the main thread. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            if (permissions == null || permissions.length == 0) {
                return Observable.error(new IllegalArgumentException("RxPermissions.requestEach requires at least one permission"));
            }
            return Observable.create(emitter -> requester().request(permissions, results -> {
                for (Permission p : results) emitter.onNext(p);
                emitter.onComplete();
            }));
        });
    }

    private PermissionRequestFragment requester() {
        FragmentManager fm = fragment.getChildFragmentManager();
        PermissionRequestFragment requester = (PermissionRequestFragment) fm.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new PermissionRequestFragment();
            fm.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }
}
