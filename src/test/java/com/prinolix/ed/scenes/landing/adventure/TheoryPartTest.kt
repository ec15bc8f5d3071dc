package com.prinolix.ed.scenes.landing.adventure

// Theory part (D4): from the start (language, loading's adventure sync, home) scene 103's theory opens as the chapter
// screen's theory button sends it (SceneDisplayArgs(TheoryByIdRoute) on the home channel); the scene display stays open
// and its view model loads the scene from the server's data set and holds its first word card, "apple"/"Apfel". Going on
// past the last frame ends the theory: its completion is posted (POST api/progress/v3) and the scene closes back home.
import adventure.display.SceneRunning
import adventure.display.TheoryPartScenario
import app.navigation2.TheoryByIdRoute
import app.sylerel.SyleRelViewModel
import app.theory.TheoryPresenter
import com.prinolix.ed.AppStart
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
class TheoryPartTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun showsTheFirstWordCardOfTheScene() {
        val activity = SceneDisplayStart.open(TheoryByIdRoute(103), 103, 16)

        val scene = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().single()
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryPartScenario
        assertEquals(103, scenario.sceneData.sceneId)
        val card = ((scene.currentContentState.value as TheoryPresenter).currentFrame.value as SyleRelViewModel).frameData
        assertEquals("apple", card.originalWord)
        assertEquals("Apfel", card.translatedWord)

        val theory = scene.currentContentState.value as TheoryPresenter
        do { val shown = theory.currentFrameIndex(); theory.navigateFrame(true) } while (theory.currentFrameIndex() != shown)
        SceneDisplayStart.settleUntil { SceneDisplayStart.scene(activity) == null }
        assertNull("back home", SceneDisplayStart.scene(activity))
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"scene_id\":103").containsMatchIn(progress))
    }
}
