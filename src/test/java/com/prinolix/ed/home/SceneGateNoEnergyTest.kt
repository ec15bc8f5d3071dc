package com.prinolix.ed.home

// The open-scene gate with an empty tank: the test's copy of the server's data set starts the player with no
// energy (one energy an hour). On the scene screen, scene 103's practice button opens nothing: the anonymous (silently
// signed-in) player is offered the battery-for-login alert; a player signed in otherwise (set by the test: the Google
// sign-in stand-in signs no one in) gets the empty-energy alert, counting the socket's seconds to the next energy.
import alert.AlertType
import alert.StandardAlert
import alert.TimerAlert
import app.scene.state3.ModeFlagHandler
import app.scene.state3.SceneModeState
import auth.SignInMethod
import auth.SignedIn
import com.prinolix.ed.AppStart
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.AdventureHome.settle
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scenes.ExternalScene
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SceneGateNoEnergyTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server { rules ->
                rules.getJSONObject("start").put("energy", 0)
                rules.getJSONObject("energy").put("regen_seconds", 3600)
            }
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun anEmptyTankOpensNoSceneAndQueuesTheEnergyAlerts() {
        val activity = AdventureHome.toHome()
        val energy = AdventureHome.component(activity).lazyEnergy.get() as EnergyController
        // The socket's first update: the tank's max and the seconds to the next energy.
        AppStart.until({ "${energy.energy.value} / ${energy.maxEnergy.value}, ${energy.energyRegenCount.value} s" }) {
            energy.maxEnergy.value == 10 && energy.energyRegenCount.value > 0
        }
        val home = model<HomeScreenViewModel>(activity)
        val notice = AdventureHome.alertsDuring(activity) { runBlocking { home.openScene(ExternalScene(103)) {} } }
        (notice.single() as StandardAlert).positiveAction()
        settle()
        val screen = model<SceneScreenViewModel>(activity)
        val page = screen.items[screen.selectedIndex.value] as SceneModeState

        val alerts = AdventureHome.alertsDuring(activity) { page.practiceToggle(ModeFlagHandler(page, 1)); settle() }
        assertEquals(listOf(AlertType.BATTERY_FOR_LOGIN), alerts.map { (it as StandardAlert).alertType })

        screen.sceneNavigator.authenticationService.authState.value = SignedIn(SignInMethod.GOOGLE, "player@example.org")
        val timer = AdventureHome.alertsDuring(activity) { page.practiceToggle(ModeFlagHandler(page, 1)); settle() }
            .single() as TimerAlert
        assertEquals(AlertType.EMPTY_ENERGY, timer.alertType)
        assertTrue("${timer.autoIncreaseSeconds}", timer.autoIncreaseSeconds in 3000..3600)
        assertTrue(AppStart.viewModels(activity.viewModelStore).none { it is SceneDisplayViewModel })
    }
}
