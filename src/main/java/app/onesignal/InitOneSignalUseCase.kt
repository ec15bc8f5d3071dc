package app.onesignal

/**
 * Starts push notifications: ApplicationClass calls initialize() on the notification service it
 * holds (a OneSignalNotificationService) once the app has started.
 */
class InitOneSignalUseCase(@JvmField val notificationService: Any)
