package com.prinolix.ed.profile

// Google account from the profile (U2): the profile's Google button (ProfileActionLambda 19) asks One Tap for an
// account; the sign-in stand-in finds none on this machine and fails as the real client does (CANCELED), so the
// profile's failure handler reports the native sign-in error and the profile is no longer busy. Log out asks for confirmation, which leads on to the
// delete-account confirmation; confirming it deletes the account on the server and takes the player back to the
// splash, which carries on with the fresh anonymous account the server hands out.
import alert.AlertType
import alert.StandardAlert
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.profile.tasks.ProfileActionLambda
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.HomeScreenViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        val activity = AppStart.toHome()
        AdventureHome.settle()
        model<HomeScreenViewModel>(activity).homeNavigationManager.emit(
            NavigateToDestinationAction(RouteKey(ProfileScreenDestination, ProfileScreenArgs(), 13))
        )
        AdventureHome.settle()
        val profile = model<ProfileScreenViewModel>(activity)

        // Busy while One Tap is asked; only the sign-in failure handler clears it again, and no sign-in starts.
        ProfileActionLambda(profile, 19).runAction()
        assertTrue(profile.isLoading.value)
        AdventureHome.until { !profile.isLoading.value }
        assertEquals(null, profile.signInResult.value)

        val tokens = AdventureHome.component(activity).authTokenHolder.get()
        val before = tokens.getAccessToken()
        val logOut = AdventureHome.alertsDuring(activity) { ProfileActionLambda(profile, 18).runAction() }.single() as StandardAlert
        assertEquals(AlertType.LOG_OUT, logOut.alertType)
        val delete = AdventureHome.alertsDuring(activity) { logOut.positiveAction() }.single() as StandardAlert
        assertEquals(AlertType.DELETE_ACCOUNT, delete.alertType)
        val home = model<HomeScreenViewModel>(activity)
        delete.positiveAction()
        AdventureHome.until { tokens.getAccessToken() != before }
        // The root navigation starts the app again from its splash: home and its profile are gone.
        AdventureHome.until { AppStart.viewModels(activity.viewModelStore).none { it === home || it === profile } }
    }
}
