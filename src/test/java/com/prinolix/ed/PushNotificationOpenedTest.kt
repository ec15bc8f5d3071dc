package com.prinolix.ed

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

// The start, push opened: MainActivity started from the daily reminder's intent (the worker's
// PendingIntent carries notification_key) makes MainActivityViewModel log push_notification_opened
// through the app's AnalyticsLogger; a start from the launcher logs nothing of the kind.
@RunWith(RobolectricTestRunner::class)
class PushNotificationOpenedTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun reminderTapLogsPushOpened() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val analytics = FirebaseAnalytics.getInstance(app)

        // A start from the launcher: no notification_key, no push event.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(analytics.loggedEvents.toString(), "push_notification_opened" in analytics.loggedEvents)

        // The same intent AppComponent.notificationService hands the reminder's PendingIntent.
        val intent = Intent(app, MainActivity::class.java).putExtra("notification_key", true)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(analytics.loggedEvents.toString(), "push_notification_opened" in analytics.loggedEvents)
    }
}
