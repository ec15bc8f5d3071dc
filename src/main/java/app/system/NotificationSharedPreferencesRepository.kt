package app.system

import app.settings.PreferencesService

/**
 * Access to the notification settings, which live in the "notifications_sp" preferences file
 * opened through [store]'s context.
 */
class NotificationSharedPreferencesRepository(val store: PreferencesService)
