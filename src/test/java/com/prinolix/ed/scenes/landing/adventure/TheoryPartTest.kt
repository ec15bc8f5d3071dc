package com.prinolix.ed.scenes.landing.adventure

// Theory part: from the start by taps, the map's chapter "First steps", its scene "Greetings" (103) and the scene
// carousel's "Theory" open scene 103's theory (SceneDisplayArgs(TheoryByIdRoute)). The scene display shows its word card, "apple"/"Apfel"; its add-to-workbook button saves the
// word on the server (POST api/progress/words) and turns into the delete button. Next, once the frame is unlocked,
// pages on to the grammar frame (its title and sentence) and past it, the last frame: the theory's completion is posted (POST api/progress/v3) and the scene closes back home.
import adventure.display.SceneRunning
import adventure.display.TheoryPartScenario
import androidx.compose.ui.semantics.SemanticsProperties
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.shows
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TheoryPartTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun showsTheWordCardSavesItAndGoesOnToTheEnd() {
        val activity = SceneDisplayStart.fromMap("First steps", "Greetings", "Theory")
        val scene = SceneDisplayStart.scene(activity)!!
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryPartScenario
        assertEquals(103, scenario.sceneData.sceneId)

        shows(activity, "apple")
        shows(activity, "Apfel")
        SceneDisplayStart.tap(activity, "Add to workbook")
        shows(activity, "Delete from workbook")
        SceneDisplayStart.shot(activity, "scene-theory-card")
        val words = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(words, Regex("\"words\":\\[[^\\]]*1").containsMatchIn(words))

        // Next is enabled once the frame is unlocked (after a while on it, while autoplay is on): the grammar frame.
        fun next() = AppStart.nodes(activity).lastOrNull { "Next" in AppStart.texts(it) }
        fun tapNext() {
            SceneDisplayStart.settleUntil { next()?.let { n -> generateSequence(n) { it.parent }.none { SemanticsProperties.Disabled in it.config } } != false }
            AppStart.tap(next()!!)
        }
        tapNext()
        shows(activity, "Saying hello")
        shows(activity, "Say hello when you meet someone.")
        SceneDisplayStart.shot(activity, "scene-theory-grammar")
        tapNext()
        SceneDisplayStart.settleUntil { SceneDisplayStart.scene(activity) == null }
        assertNull("back home", SceneDisplayStart.scene(activity))
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"scene_id\":103").containsMatchIn(progress))
    }
}
