package usecase

import android.content.Context
import app.system.NotificationSharedPreferencesRepository

/**
 * When the last reminder was posted (or the app last recorded it), in epoch milliseconds, from the
 * "notifications_sp" file; -1 when nothing has been recorded yet.
 */
class NotificationTimeUseCase(private val notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository) {
    fun getTime(): Long =
        notificationSharedPreferencesRepository.store.context
            .getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE)
            .getLong(LAST_NOTIFICATION_TIME, -1L)

    companion object {
        const val NOTIFICATIONS_FILE = "notifications_sp"
        const val LAST_NOTIFICATION_TIME = "last_notification_time"
    }
}
