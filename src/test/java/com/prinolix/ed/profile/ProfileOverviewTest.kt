package com.prinolix.ed.profile

// Profile overview (R1): from the start, home's navigation channel opens the profile destination as the app's
// scene actions do; the profile screen is composed with its ProfileScreenViewModel and shows its main page:
// the privilege card of a free player (tier and "get premium" label from billing's unpaid answer) and the restore row.
import android.os.Looper
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.HomeScreenViewModel
import localization.LocalizationKey
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ProfileOverviewTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun homeOpensTheProfileWithItsPrivilegeCardAndRestoreRow() {
        // Home's bottom bar (branch s8-home) is not merged: merged, the pages its controls opened got no height under
        // home's toolbar (their lazy lists composed nothing), so the page is reached as before.
        val activity = AppStart.toHome()
        shadowOf(Looper.getMainLooper()).idle()

        // Home's channel takes the player to the profile, as the scene actions do.
        val home = AppStart.viewModels(activity.viewModelStore).filterIsInstance<HomeScreenViewModel>().single()
        home.homeNavigationManager.emit(
            NavigateToDestinationAction(RouteKey(ProfileScreenDestination, ProfileScreenArgs(), 13))
        )
        shadowOf(Looper.getMainLooper()).idle()

        val profile = AppStart.viewModels(activity.viewModelStore).filterIsInstance<ProfileScreenViewModel>().single()
        val strings = profile.localizationService
        val texts = AppStart.texts(activity)
        // The privilege card of an unpaid player and the restore purchases row.
        assertTrue(texts.toString(), "FREE" in texts)
        assertTrue(texts.toString(), strings.getString(LocalizationKey.get_premium) in texts)
        assertTrue(texts.toString(), strings.getString(LocalizationKey.restore) in texts)
    }
}
