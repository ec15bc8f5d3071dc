// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x API), which no registry serves here.
// Only the members the app calls. It registers nothing and receives no pushes; it keeps what it is given.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {}

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    static Context appContext;
    static String appId;
    static String externalUserId;
    static OSNotificationOpenedHandler openedHandler;
    static OSNotificationWillShowInForegroundHandler foregroundHandler;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /** No system prompt exists here; the permission stays as the host has it. */
    public static void promptForPushNotifications() {}

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void setExternalUserId(String externalId, String externalIdAuthHash) {
        externalUserId = externalId;
    }

    public static String getExternalUserId() {
        return externalUserId;
    }
}
