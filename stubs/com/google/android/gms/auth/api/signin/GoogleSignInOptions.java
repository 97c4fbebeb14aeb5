// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google sign-in is a
// service that can't be had here): what the sign-in should answer with.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, true);

    private final String serverClientId;
    private final boolean emailRequested;
    private final boolean profileRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested, boolean profileRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
        this.profileRequested = profileRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public boolean isProfileRequested() {
        return profileRequested;
    }

    /**
     * Keeps only a server client id and email and profile flags; Google's builder also takes
     * scopes, an account and server auth code requests, and its requestIdToken also marks an ID
     * token requested.
     */
    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;
        private boolean profileRequested;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            emailRequested = options.emailRequested;
            profileRequested = options.profileRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestProfile() {
            profileRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested, profileRequested);
        }
    }
}
