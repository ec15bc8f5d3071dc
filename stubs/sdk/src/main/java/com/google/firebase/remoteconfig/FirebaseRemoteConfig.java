// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves here.
// Only the members the app calls, plus fetchAndActivate. Values come from setDefaultsAsync (or a test);
// a key never set reads as the empty string, as in the real SDK. Nothing is fetched from a network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** No remote source exists here: activation succeeds with what is already set. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.TRUE);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        final String value = values.containsKey(key) ? values.get(key) : "";
        return new FirebaseRemoteConfigValue() {
            @Override public String asString() { return value; }
            @Override public boolean asBoolean() { return Boolean.parseBoolean(value); }
            @Override public long asLong() { return value.isEmpty() ? 0L : Long.parseLong(value); }
            @Override public double asDouble() { return value.isEmpty() ? 0.0 : Double.parseDouble(value); }
        };
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
