package app.localization2

import app.notification.NotificationModel

/** Where the reminder's localized title and text come from (NotificationContentProvider). */
interface NotificationContentSource {
    /** The reminder for the user's current adventure state, or null when there is none to send. */
    suspend fun buildNotificationContent(): NotificationModel?
}
