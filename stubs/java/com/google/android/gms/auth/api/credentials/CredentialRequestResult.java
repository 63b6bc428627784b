// Stand-in for com.google.android.gms.auth.api.credentials.CredentialRequestResult (Google Play
// services auth): the status of a credential request and the credential found, if any.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.Result;

public interface CredentialRequestResult extends Result {

    Credential getCredential();
}
