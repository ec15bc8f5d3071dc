// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): its exception base class.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
