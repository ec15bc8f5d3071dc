package com.prinolix.ed.scenes.landing.adventure

// Scene exit with its completion: from the start, by taps: on the map "First steps", its page's "Hello!" (scene
// 102) and the scene carousel's "Story". Back asks whether to quit (the alert host's scene-quit alert, whose
// button has no readable label); quitting leaves the scene. Opened again the same way from the map (the scene that was
// played is no longer the current one), the user taps its dialogue through to the end, taking the second answer. The end
// posts the part's completion (POST api/progress/v3), the reward reaches the app's balance and the scene display
// closes back to home.
import alert.AlertType
import app.energy4.EnergyFlowProvider
import app.game.ui.GameState
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SceneCompletionTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theEndPostsTheCompletionPaysTheRewardAndGoesBackHome() {
        val activity = SceneDisplayStart.fromMap("First steps", "Hello!", "Story")
        val component = SceneDisplayStart.component(activity)
        val balance = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        settleUntil { balance.value?.coinsAmount != null }
        val coins = balance.value!!.coinsAmount!!
        SceneDisplayStart.shows(activity, "Hello! I'm Lumi.")
        AppStart.tap(activity, "Back")
        SceneDisplayStart.shot(activity, "scene-quit-dialog")
        val quit = AppStart.nodes(activity).last { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button }
        assertEquals(AlertType.SCENE_QUIT, (activity.foregroundViewModel.currentAction.value as GameState).host.alert)
        AppStart.tap(quit)
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue("back home", AppStart.viewModels(activity.viewModelStore).any { it is MainScreenViewModel })

        // Opened again from the map (the system back leaves the carousel), the story is played to its end.
        SceneDisplayStart.toMapAgain(activity)
        SceneDisplayStart.openFromMap(activity, "First steps", "Hello!", "Story")
        tapAway(activity, "Hello! I'm Lumi.")
        SceneDisplayStart.tap(activity, "Goodbye!")
        tapAway(activity, "Oh... goodbye then.")

        settleUntil { SceneDisplayStart.scene(activity) == null && balance.value?.coinsAmount != coins }
        assertNull("the scene display closed", SceneDisplayStart.scene(activity))
        assertTrue(AppStart.viewModels(activity.viewModelStore).any { it is MainScreenViewModel })
        // The scene's first completion pays 10 coins and its 20 experience the first level-up's 50 (stubs/server rules).
        assertEquals(coins + 10 + 50, balance.value!!.coinsAmount)
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"scene_id\":102").containsMatchIn(progress))
    }
}
