package usecase

import android.content.Context
import app.system.NotificationSharedPreferencesRepository
import usecase.NotificationTimeUseCase.Companion.LAST_NOTIFICATION_TIME
import usecase.NotificationTimeUseCase.Companion.NOTIFICATIONS_FILE

/**
 * Records a posted reminder: its time, so the next one waits a day, and the next
 * "notification_index", which alternates the adventure reminder texts.
 */
class OnNotificationShowUseCase(private val notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository) {
    fun onShow() {
        val preferences = notificationSharedPreferencesRepository.store.context
            .getSharedPreferences(NOTIFICATIONS_FILE, Context.MODE_PRIVATE)
        preferences.edit()
            .putLong(LAST_NOTIFICATION_TIME, System.currentTimeMillis())
            .putInt("notification_index", preferences.getInt("notification_index", 0) + 1)
            .apply()
    }
}
