/*
 * Implements NotificationRepository, taking the shared preferences repository both directly and
 * through a NotificationRepositoryHolder.
 */
package notification

import app.system.NotificationSharedPreferencesRepository

class NotificationRepositoryImpl(
    val notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository,
    val holder: NotificationRepositoryHolder
) : NotificationRepository
