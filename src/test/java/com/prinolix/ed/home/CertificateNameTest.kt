package com.prinolix.ed.home

// Season certificate, the holder's name: from home, the profile's certificate row opens
// certificate_screen_destination for season 1 (ActionLambda kind 4's route); with no name stored the screen asks for
// one with the change-name alert, which the foreground host draws. A blank answer is refused (the prompt stays, its
// field flagged); a typed name is stored under USER_NAME and shown on the certificate, the prompt closed.
import app.navigation.action.RouteKey
import app.navigation2.CerificateScreenArgs
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.NavigateToDestinationAction
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class CertificateNameTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun asksForTheHoldersNameAndShowsIt() {
        val activity = AppStart.toMap()
        model<HomeScreenViewModel>(activity).homeNavigationManager.emit(NavigateToDestinationAction(
            RouteKey(CertificateScreenDestination, CerificateScreenArgs(CertificateBySeasonIdRoute(1)), 19)
        ))
        AppStart.waitFor(activity) { "Enter your name" in it }
        val certificate = model<CertificateScreenViewModel>(activity)

        AppStart.type(activity, "  ")
        AppStart.tap(activity, "Continue")
        AppStart.waitFor(activity) { "Enter your name" in it && "Continue" in it }
        assertEquals(true, certificate.nameError.value)
        assertEquals(null, certificate.iterator.repository.sharedPreferences.getString("USER_NAME", null))

        AppStart.type(activity, "Ann Lee")
        AppStart.tap(activity, "Continue")
        AppStart.waitFor(activity) { "Ann Lee" in it && "Enter your name" !in it }
        assertEquals("Ann Lee", certificate.iterator.repository.sharedPreferences.getString("USER_NAME", null))
    }
}
