// Stand-in for com.google.android.gms.auth.api.credentials.CredentialRequest (Google Play services
// auth): what kind of saved credential a sign-in screen asks for.
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {

    private final boolean passwordLoginSupported;

    private CredentialRequest(boolean passwordLoginSupported) {
        this.passwordLoginSupported = passwordLoginSupported;
    }

    public boolean isPasswordLoginSupported() {
        return passwordLoginSupported;
    }

    public static final class Builder {
        private boolean passwordLoginSupported;

        public Builder setSupportsPasswordLogin(boolean supportsPasswordLogin) {
            passwordLoginSupported = supportsPasswordLogin;
            return this;
        }

        public CredentialRequest build() {
            // The library's builder also accepts account types through setAccountTypes; this stub
            // has password login only.
            if (!passwordLoginSupported) {
                throw new IllegalStateException("A credential request must ask for at least one kind of credential");
            }
            return new CredentialRequest(true);
        }
    }
}
