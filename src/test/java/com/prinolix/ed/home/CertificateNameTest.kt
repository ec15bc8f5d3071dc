package com.prinolix.ed.home

// Season certificate, the holder's name (R3): from home, the profile's certificate row opens
// certificate_screen_destination for season 1 (ActionLambda kind 4's route); with no name stored the screen asks for
// one with the change-name alert. A blank answer is flagged as an error; a name is stored under USER_NAME and shown
// on the certificate.
import alert.ChangeNameAlert
import app.navigation.action.RouteKey
import app.navigation2.CerificateScreenArgs
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.NavigateToDestinationAction
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.AdventureHome.settle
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
        val activity = AppStart.toHome()
        settle()
        val alerts = AdventureHome.alertsDuring(activity) {
            model<HomeScreenViewModel>(activity).homeNavigationManager.emit(NavigateToDestinationAction(
                RouteKey(CertificateScreenDestination, CerificateScreenArgs(CertificateBySeasonIdRoute(1)), 19)
            ))
            settle()
        }
        val ask = alerts.filterIsInstance<ChangeNameAlert>().single()
        assertEquals("", ask.currentName)
        val certificate = model<CertificateScreenViewModel>(activity)

        ask.alertAction("  ")
        assertEquals(true, certificate.nameError.value)
        ask.alertAction("Ann Lee")
        AppStart.waitFor(activity) { "Ann Lee" in it }
        assertEquals("Ann Lee", certificate.iterator.repository.sharedPreferences.getString("USER_NAME", null))
    }
}
