// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): a client-side fetch failure.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }
}
