package com.prinolix.ed.home

// Scene carousel and its open-scene gate (H3): from home with the adventure loaded, HomeScreenViewModel.openScene
// refuses the map's current scene with the locked-content alert, and opens another scene, once the player accepts
// the English-content notice, on the scene screen
// (scene_screen_display_destination): a page per scene of the chapter, turned to the scene asked for. Its practice
// button, with energy left in the tank, loads the scene's content and asks home's navigation for the scene's practice.
import com.prinolix.ed.AppStart
import alert.ActionAlert
import alert.AlertType
import alert.StandardAlert
import com.prinolix.ed.domain.internal.energy.EnergyController
import app.scene.state3.ModeFlagHandler
import app.scene.state3.SceneModeState
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.AdventureHome.settle
import com.prinolix.ed.home.AdventureHome.until
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.PracticeById
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scenes.ExternalScene
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SceneCarouselTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun opensAScenePageAndItsPracticeButNotTheCurrentScene() {
        val activity = AdventureHome.toHome()
        val home = model<HomeScreenViewModel>(activity)

        val current = home.currentSceneHolder.currentSceneId()!!
        var opened: Boolean? = null
        val alerts = AdventureHome.alertsDuring(activity) { runBlocking { home.openScene(ExternalScene(current)) { opened = it } } }
        assertEquals(false, opened)
        assertEquals(listOf(AlertType.LOCKED_CONTENT), alerts.map { (it as ActionAlert).alertType })

        // The first scene opened asks the player to accept English-only content first; accepting opens it.
        val notice = AdventureHome.alertsDuring(activity) { runBlocking { home.openScene(ExternalScene(103)) { opened = it } } }
            .single() as StandardAlert
        assertEquals(AlertType.ENGLISH_CONTENT, notice.alertType)
        notice.positiveAction()
        settle()
        assertEquals(true, opened)
        val screen = model<SceneScreenViewModel>(activity)
        assertEquals(listOf(102, 103, 104, 105), screen.items.map { it.step })
        val page = screen.items[screen.selectedIndex.value] as SceneModeState
        assertEquals(103, page.step)

        // The gate reads the socket's energy: wait for its first update (the data set's full tank).
        val energy = AdventureHome.component(activity).lazyEnergy.get() as EnergyController
        until { energy.energy.value > 0 }
        // The practice button asks home's navigation for the scene's practice (the practice part runs it).
        val requests = mutableListOf<String>()
        val listener = CoroutineScope(Dispatchers.Unconfined).launch {
            home.homeNavigationManager.events.collect { (it as? NavigateToDestinationAction)?.let { action -> requests += action.destination.route } }
        }
        page.practiceToggle(ModeFlagHandler(page, 1))
        until { requests.isNotEmpty() }
        listener.cancel()
        assertEquals(listOf(RouteKey(SceneDisplayDestination, SceneDisplayArgs(PracticeById(103)), 14).route), requests)
    }
}
