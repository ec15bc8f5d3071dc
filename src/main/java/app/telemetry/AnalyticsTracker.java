package app.telemetry;

import android.os.Build;

import com.microsoft.appcenter.ingestion.models.properties.StringTypedProperty;
import com.microsoft.appcenter.utils.context.UserIdContext;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Sends one App Center event whose properties are the caller's pairs plus a "deviceData" string.
 * Every value must be a String.
 */
public final class AnalyticsTracker {
    /**
     * The same event for callers that hold no tracker (they call it on the class). The event is
     * typed Object only so this form and the instance form can stand side by side; it must be an
     * AnalyticsEvent.
     */
    public static void trackEvent(Object analyticsEvent, Pair... pairs) {
        new AnalyticsTracker().trackEvent((AnalyticsEvent) analyticsEvent, pairs);
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, Pair... pairs) {
        // The map is sized for the caller's pairs, with a floor of 16.
        int capacity = MapsKt.mapCapacity(pairs.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Pair pair : pairs) {
            // Keys are the param enum names. A repeated param overwrites the earlier value and
            // keeps the first position.
            linkedHashMap.put(((AnalyticsParam) pair.getFirst()).name(), pair.getSecond());
        }
        String string = "Device: " + Build.MANUFACTURER + ' ' + Build.MODEL + " OS: " + Build.VERSION.SDK_INT;
        Map linkedHashMapPlus = MapsKt.plus(linkedHashMap, new Pair("deviceData", string));
        Analytics analyticsInstance = Analytics.getInstance();
        ArrayList arrayList = new ArrayList(linkedHashMapPlus.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapPlus.entrySet()) {
            StringTypedProperty property = new StringTypedProperty();
            property.setName((String) entry.getKey());
            // A non-String pair value throws ClassCastException here, before anything is sent.
            property.setValue((String) entry.getValue());
            arrayList.add(property);
        }
        // Locks are taken in this order: analytics instance, UserContext.class, then the context.
        // Keep that order anywhere else these locks nest.
        synchronized (analyticsInstance) {
            UserIdContext userContext;
            synchronized (UserIdContext.class) {
                // The class lock ensures only one UserContext is ever created, even on concurrent
                // first calls.
                userContext = UserIdContext.getInstance();
            }
            String lastRequestId;
            synchronized (userContext) {
                lastRequestId = userContext.getUserId();
            }
            // App Center's own trackEvent builds the same typed properties and stamps the user id
            // read above; its internal queue is not public, so the event goes through it.
            Analytics.trackEvent(analyticsEvent.name(), (Map<String, String>) linkedHashMapPlus);
        }
    }
}
