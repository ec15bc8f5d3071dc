package com.prinolix.ed.notification

import com.prinolix.ed.AppStart
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stubs.server.ReplacementServer
import java.util.concurrent.TimeUnit

// Daily learning reminder: MainActivity hands NotificationService to WorkManager, which builds it through the
// app's worker factory; the worker schedules its unique periodic work prinolix_notifications_work and creates the
// prinolix_notifications_id channel. A day after the last reminder, with the app in the background but no adventure
// chapter open yet, it posts nothing and leaves the last reminder's time as it was.
@RunWith(RobolectricTestRunner::class)
class NotificationReminderTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun schedulesAndKeepsTheDailyRule() {
        val app = ApplicationProvider.getApplicationContext<ApplicationClass>()
        val twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        val reminders = app.getSharedPreferences("notifications_sp", Context.MODE_PRIVATE)
        reminders.edit().putLong("last_notification_time", twoDaysAgo).commit()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())

        // The app's own process, where WorkManager runs work at once (Robolectric leaves both names unset).
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val workManager = WorkManager.getInstance(app)
        val periodic = await {
            workManager.getWorkInfosForUniqueWork("prinolix_notifications_work").get(5, TimeUnit.SECONDS).firstOrNull()
        }
        assertNotNull("the worker was not built through the app's factory", periodic)
        assertTrue(periodic!!.periodicityInfo!!.repeatIntervalMillis == TimeUnit.MINUTES.toMillis(15))
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("prinolix_notifications_id"))

        // The one-time run MainActivity enqueued finishes without a reminder: no chapter to remind of.
        val run = await { workManager.getWorkInfosByTag(NotificationService::class.java.name).get().firstOrNull { it.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, run?.state)
        assertEquals(0, shadowOf(manager).allNotifications.size)
        assertEquals(twoDaysAgo, reminders.getLong("last_notification_time", -1))
    }
}
