/*
 * Only wraps a NotificationSharedPreferencesRepository, exposing it as a public property.
 */
package notification

import app.system.NotificationSharedPreferencesRepository

class NotificationRepositoryHolder(val notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository)
