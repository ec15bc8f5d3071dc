// Stand-in for Google Identity Services sign-in (play-services-auth): the credential of a sign-in.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String id;
    private final String displayName;
    private final String googleIdToken;

    public SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    public String getId() { return id; }

    public String getDisplayName() { return displayName; }

    public String getGoogleIdToken() { return googleIdToken; }
}
