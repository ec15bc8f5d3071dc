package com.prinolix.ed.profile

// Google account from the profile: the profile's Sign in button asks One Tap for an
// account; the sign-in stand-in finds none on this machine and fails as the real client does (CANCELED), so the
// profile's failure handler reports the native sign-in error and the profile is no longer busy. Log out asks for confirmation (drawn by the alert host), which leads on to the
// delete-account confirmation; confirming it deletes the account on the server and takes the player back to the
// splash, which carries on with the fresh anonymous account the server hands out.
import alert.AlertType
import alert.StandardAlert
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.HomeScreenViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class GoogleAccountTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun signInFailsQuietlyAndDeletingTheAccountGoesBackToTheSplash() {
        // From the map, home's bottom bar opens the profile.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Profile")
        val profile = model<ProfileScreenViewModel>(activity)

        // One Tap is asked; the stand-in's failure reaches the failure handler, which clears the busy flag: no sign-in starts.
        AppStart.tap(activity, "Sign in", 0)
        AdventureHome.until { !profile.isLoading.value }
        assertEquals(null, profile.signInResult.value)

        val tokens = AdventureHome.component(activity).authTokenHolder.get()
        val before = tokens.getAccessToken()
        // The alert host draws each confirmation over the screen (its hidden label shows "OK").
        fun confirm() = AppStart.tap(AppStart.nodes(activity).last { "OK" in AppStart.texts(it) })
        val home = model<HomeScreenViewModel>(activity)
        val alerts = AdventureHome.alertsDuring(activity) { AppStart.tap(activity, "Log out"); confirm() }
        assertEquals(listOf(AlertType.LOG_OUT, AlertType.DELETE_ACCOUNT), alerts.map { (it as StandardAlert).alertType })
        confirm()
        AdventureHome.until { tokens.getAccessToken() != before }
        // The root navigation starts the app again from its splash: home and its profile are gone.
        AdventureHome.until { AppStart.viewModels(activity.viewModelStore).none { it === home || it === profile } }
    }
}
