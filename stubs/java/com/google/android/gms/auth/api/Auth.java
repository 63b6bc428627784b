// Stand-in for com.google.android.gms.auth.api.Auth (Google Play services auth, Smart Lock for
// Passwords): the credentials API handle and its entry point.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {

    public static final Api<CredentialsOptions> CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API");

    public static final CredentialsApi CredentialsApi = new CredentialsApi.DeviceStore();

    private Auth() {
    }
}
