package com.prinolix.ed.scenes.landing.adventure

// Full lesson scene (D1): from the start, scene 102 opens whole (SceneDisplayArgs(SceneIdRoute), as home's scene
// button sends it; no control of the map, the chapter page or the scene carousel (Story / Theory / Practice) sends
// SceneIdRoute, and the chapter page's "Hello!" opens nothing, see StoryDialogueTest). Its parts show in order and the absent ones are
// skipped: the summary, then (no introduction, no theory) the welcome, then (no practice games) the motivation, each
// tapped on, then the status screen, whose continue leaves the scene back to home.
import com.prinolix.ed.AppStart
import adventure.display.FullSceneByIdScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.navigation2.SceneIdRoute
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.shows
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway
import org.junit.AfterClass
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
class FullLessonSceneTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun runsThePartsInOrderSkippingTheAbsentOnes() {
        val activity = SceneDisplayStart.open(SceneIdRoute(102), 102, 11)
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is FullSceneByIdScenario)
        SceneDisplayStart.answerBirthYear(activity)

        tapAway(activity, "Well done!")
        tapAway(activity, "Let's meet Lumi.")
        tapAway(activity, "You can do it!")
        shows(activity, "Say the phrase aloud")
        SceneDisplayStart.shot(activity, "scene-full-status")
        SceneDisplayStart.tap(activity, "Continue")
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("back home", SceneDisplayStart.scene(activity))
    }
}
