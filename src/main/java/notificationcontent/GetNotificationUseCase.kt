package notificationcontent

import app.localization2.NotificationContentSource
import app.notification.NotificationModel

/** The reminder NotificationService posts: its title and text, or null when there is none. */
class GetNotificationUseCase(private val notificationContentSource: NotificationContentSource) {
    suspend fun getNotification(): NotificationModel? = notificationContentSource.buildNotificationContent()
}
