// Stand-in for com.google.android.gms.auth.api.credentials.Credentials (Google Play services auth):
// makes a credentials client.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {

    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
        return new CredentialsClient(options);
    }
}
