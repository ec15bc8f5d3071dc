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
    static boolean prompted;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /** No system prompt exists here; the permission stays as the host has it. The request is kept. */
    public static void promptForPushNotifications() {
        prompted = true;
    }

    public static boolean wasPromptedForPushNotifications() {
        return prompted;
    }

    public static String getAppId() {
        return appId;
    }

    /** What a tap on a delivered push hands the app (no push arrives here): the opened handler hears it. */
    public static void openNotification(OSNotificationOpenedResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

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
