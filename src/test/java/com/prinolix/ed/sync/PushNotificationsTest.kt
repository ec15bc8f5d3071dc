package com.prinolix.ed.sync

import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Push notifications: the application starts OneSignal with native-lib's key and asks for the push
// permission; the splash's silent sign-in on the replacement server hands the account's external id to OneSignal
// (SyncCoordinator.runSync -> OneSignalNotificationService.setUserIdentity); a tapped push is logged as
// push_notification_opened through the app's analytics.
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun signInSetsTheExternalIdAndATapIsLogged() {
        val activity = AppStart.toLanguages()
        assertEquals("standin-onesignal", OneSignal.getAppId())
        assertTrue(OneSignal.wasPromptedForPushNotifications())
        // The server's anonymous account hands its OneSignal external id (a UUID) with the login.
        assertTrue(OneSignal.getExternalUserId().orEmpty(), OneSignal.getExternalUserId().orEmpty().matches(Regex("[0-9a-f-]{36}")))

        val analytics = FirebaseAnalytics.getInstance(activity)
        assertFalse("push_notification_opened" in analytics.loggedEvents)
        OneSignal.openNotification(OSNotificationOpenedResult(OSNotification("title", "body")))
        assertTrue(analytics.loggedEvents.toString(), "push_notification_opened" in analytics.loggedEvents)
    }
}
