/*
 * Sets up OneSignal push notifications and links the signed-in user to OneSignal. initialize loads
 * the native library before calling getOneSignalKey, which supplies the app id. It also asks for
 * push permission, logs opened notifications and completes foreground notification events with
 * null. setUserIdentity sets the external user id only when both id and hash exist.
 */
package com.prinolix.ed.domain.internal.notification

import app.analytics2.ScreenViewLogger
import android.content.Context
import auth.model.UserData
import com.onesignal.OneSignal
import app.analytics.AnalyticsReporter

class OneSignalNotificationService(
    private val context: Context,
    private val analyticsService: ScreenViewLogger,
    private val developerAnalyticsRepository: AnalyticsReporter
) {
    fun initialize() {
        System.loadLibrary("native-lib")
        OneSignal.initWithContext(context)
        OneSignal.setAppId(getOneSignalKey(context))
        OneSignal.promptForPushNotifications()
        OneSignal.setNotificationOpenedHandler { result ->
            analyticsService.logNotificationOpened(result)
        }
        OneSignal.setNotificationWillShowInForegroundHandler { notificationReceivedEvent ->
            notificationReceivedEvent.complete(null)
        }
    }

    fun setUserIdentity(userData: UserData) {
        // A missing id or hash is reported once: the inner elvis handles a null hash and returns
        // Unit, so the outer elvis fires only for a null id.
        userData.oneSignalUserId?.let { oneSignalUserId ->
            userData.oneSignalUserHash?.let { oneSignalUserHash ->
                OneSignal.setExternalUserId(oneSignalUserId, oneSignalUserHash)
            } ?: developerAnalyticsRepository.onMissingOneSignalData()
        } ?: developerAnalyticsRepository.onMissingOneSignalData()
    }

    // Implemented in the "native-lib" library.
    private external fun getOneSignalKey(context: Context): String
}
