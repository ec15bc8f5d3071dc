package app.telemetry;

import android.os.Build;

import androidx.fragment.app.g1_2;

import collections.MapExtensions;
import collections.MapUtils;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import properties.StringProperty;

import usercontext.UserContext;

/**
 * Sends one App Center event whose properties are the caller's pairs plus a "deviceData" string.
 * Every value must be a String.
 */
public final class AnalyticsTracker {
    public static void trackEvent(AnalyticsEvent analyticsEvent, Pair... pairs) {
        // The map is sized for the caller's pairs, with a floor of 16.
        int capacity = MapUtils.mapCapacity(pairs.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Pair pair : pairs) {
            // Keys are the param enum names. A repeated param overwrites the earlier value and
            // keeps the first position.
            linkedHashMap.put(((AnalyticsParam) pair.getFirst()).name(), pair.getSecond());
        }
        String string = "Device: " + Build.MANUFACTURER + ' ' + Build.MODEL + " OS: " + Build.VERSION.SDK_INT;
        Map linkedHashMapPlus = MapExtensions.plus(linkedHashMap, new Pair("deviceData", string));
        Analytics analyticsInstance = Analytics.getInstance();
        ArrayList arrayList = new ArrayList(linkedHashMapPlus.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapPlus.entrySet()) {
            StringProperty property = new StringProperty();
            property.name = (String) entry.getKey();
            // A non-String pair value throws ClassCastException here, before anything is sent.
            property.value = (String) entry.getValue();
            arrayList.add(property);
        }
        // Locks are taken in this order: analytics instance, UserContext.class, then the context.
        // Keep that order anywhere else these locks nest.
        synchronized (analyticsInstance) {
            UserContext userContext;
            synchronized (UserContext.class) {
                // The class lock ensures only one UserContext is ever created, even on concurrent
                // first calls.
                if (UserContext.instance == null) {
                    UserContext.instance = new UserContext(0);
                }
                userContext = UserContext.instance;
            }
            String lastRequestId;
            synchronized (userContext) {
                lastRequestId = (String) userContext.lastRequestId;
            }
            analyticsInstance.n(new g1_2(analyticsInstance, lastRequestId, analyticsEvent.name(), arrayList));
        }
    }
}
