// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): one config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();
}
