// Stand-in for the OneSignal push SDK: a notification arriving while the app is in front (see OneSignal).
// complete(null) means "show nothing", as in the real SDK.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private OSNotification completedWith;
    private boolean completed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public synchronized void complete(OSNotification notification) {
        completed = true;
        completedWith = notification;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized OSNotification getCompletedWith() {
        return completedWith;
    }
}
