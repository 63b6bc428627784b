// Stand-in for com.google.android.gms.auth.api.credentials.CredentialsApi (Google Play services
// auth, Smart Lock for Passwords). This device has no Smart Lock store: a request is answered,
// once the client is connected, with "no saved credential" (SIGN_IN_REQUIRED).
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface CredentialsApi {

    /**
     * Only request is here; the library's CredentialsApi also has save, delete, disableAutoSignIn
     * and getHintPickerIntent.
     */
    PendingResult<CredentialRequestResult> request(GoogleApiClient client, CredentialRequest request);

    final class DeviceStore implements CredentialsApi {

        @Override
        public PendingResult<CredentialRequestResult> request(GoogleApiClient client, CredentialRequest request) {
            if (!client.hasApi(Auth.CREDENTIALS_API.getName())) {
                throw new IllegalArgumentException("GoogleApiClient is not built with Auth.CREDENTIALS_API");
            }
            final PendingResult<CredentialRequestResult> pending = new PendingResult<>();
            client.runWhenConnected(() -> {
                final Status status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No saved credential on this device");
                pending.setResult(new CredentialRequestResult() {
                    @Override
                    public Credential getCredential() {
                        return null;
                    }

                    @Override
                    public Status getStatus() {
                        return status;
                    }
                });
            });
            return pending;
        }
    }
}
