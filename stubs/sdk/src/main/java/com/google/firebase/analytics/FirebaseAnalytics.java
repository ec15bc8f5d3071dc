// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry serves here.
// Only the members the app calls. Events are kept in memory (for tests), never sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    private final List<Bundle> loggedParams = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(name);
            loggedParams.add(params == null ? new Bundle() : new Bundle(params));
        }
    }

    /** The parameters of each logged event of that name, in order. */
    public List<Bundle> getLoggedParams(String name) {
        List<Bundle> found = new ArrayList<>();
        synchronized (loggedEvents) {
            for (int i = 0; i < loggedEvents.size(); i++) if (loggedEvents.get(i).equals(name)) found.add(loggedParams.get(i));
        }
        return found;
    }

    public List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
