// Stand-in for Google Identity Services sign-in (play-services-auth): the One Tap request.
package com.google.android.gms.auth.api.identity;

import java.util.List;

public final class BeginSignInRequest {
    private final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    private final boolean autoSelectEnabled;

    private BeginSignInRequest(GoogleIdTokenRequestOptions options, boolean autoSelectEnabled) {
        this.googleIdTokenRequestOptions = options;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public GoogleIdTokenRequestOptions getGoogleIdTokenRequestOptions() {
        return googleIdTokenRequestOptions;
    }

    public boolean isAutoSelectEnabled() {
        return autoSelectEnabled;
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions options = GoogleIdTokenRequestOptions.builder().build();
        private boolean autoSelectEnabled;

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.options = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            this.autoSelectEnabled = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(options, autoSelectEnabled);
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        private final boolean supported;
        private final String serverClientId;
        private final String nonce;
        private final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, String nonce,
                                            boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public boolean isSupported() { return supported; }

        public String getServerClientId() { return serverClientId; }

        public String getNonce() { return nonce; }

        public boolean filterByAuthorizedAccounts() { return filterByAuthorizedAccounts; }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private String nonce;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) { this.supported = supported; return this; }

            public Builder setServerClientId(String serverClientId) { this.serverClientId = serverClientId; return this; }

            public Builder setNonce(String nonce) { this.nonce = nonce; return this; }

            public Builder setFilterByAuthorizedAccounts(boolean filter) { this.filterByAuthorizedAccounts = filter; return this; }

            /**
             * This stub ignores both arguments, so the built options carry no linked-account
             * request. The builder in Google Identity Services records the linked service id and
             * the list given for that request.
             */
            public Builder associateLinkedAccounts(String linkedServiceId, List<String> idTokenRequested) { return this; }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, nonce, filterByAuthorizedAccounts);
            }
        }
    }
}
