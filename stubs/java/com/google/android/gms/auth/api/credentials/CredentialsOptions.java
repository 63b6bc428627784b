// Stand-in for com.google.android.gms.auth.api.credentials.CredentialsOptions (Google Play services
// auth): options of a credentials client.
package com.google.android.gms.auth.api.credentials;

/**
 * The library also offers a ready CredentialsOptions.DEFAULT, which this stub lacks.
 */
public final class CredentialsOptions {

    private final boolean forceEnableSaveDialog;

    private CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    public boolean isForceEnableSaveDialog() {
        return forceEnableSaveDialog;
    }

    public static final class Builder {
        private boolean forceEnableSaveDialog;

        public Builder forceEnableSaveDialog() {
            forceEnableSaveDialog = true;
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }
    }
}
