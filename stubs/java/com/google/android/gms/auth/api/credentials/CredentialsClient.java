// Stand-in for com.google.android.gms.auth.api.credentials.CredentialsClient (Google Play services
// auth). This device keeps no Smart Lock store, so there is no save dialog to show: a save of a
// well-formed credential is accepted and nothing is kept (a later request finds no credential).
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {

    /** With no save dialog here, the options (forceEnableSaveDialog) change nothing. */
    CredentialsClient(CredentialsOptions options) {
    }

    public Task<Void> save(Credential credential) {
        if (credential.getPassword() == null || credential.getPassword().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "A password credential needs a password")));
        }
        return Tasks.forResult(null);
    }
}
