package com.prinolix.ed.profile

// Restore purchases from the profile: on the profile opened from home's bottom bar, tapping the restore row runs the
// restore through the app's billing store once; with no Play Store on this machine billing is unavailable (nothing
// can be restored), and the profile queues its dismissible unknown-error alert and clears its loading flag.
import alert.AlertType
import alert.StandardAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.prinolix.ed.AppStart
import localization.LocalizationKey
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun restoreWithBillingUnavailableQueuesOneErrorAlert() {
        // The network is up (the app's connectivity flag, as the connectivity callback sets it).
        // From the map, home's bottom bar opens the profile.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Profile")

        val profile = AppStart.viewModels(activity.viewModelStore).filterIsInstance<ProfileScreenViewModel>().single()
        val strings = profile.localizationService

        val alerts = mutableListOf<Any>()
        val listener = CoroutineScope(Dispatchers.Unconfined).launch {
            profile.appForegroundService.alerts.collect { alerts += it }
        }
        // Tap the restore row the way a user does: the click action of the node holding its text.
        AppStart.tap(activity, strings.getString(LocalizationKey.restore), 0)
        // Billing answers on its own threads: idle the main looper until the restore has finished.
        AppStart.until { alerts.isNotEmpty() && !profile.isLoading.value }
        listener.cancel()

        assertEquals(alerts.toString(), listOf(AlertType.DISMISSIBLE_UNKNOWN), alerts.map { (it as StandardAlert).alertType })
        assertFalse(profile.isLoading.value)
    }
}
