package com.prinolix.ed.scenes.landing.adventure

// Introduction scene: from the start, by taps: on the map, the introduction chapter's "Introduction" opens its
// scene 101 on the scene display as an introduction (IntroById), the scene and the next one each downloaded once. The
// scene display shows its story dialogue's first line, the user's taps move through the lines and the dialogue's end
// leaves the scene back to the map.
import com.prinolix.ed.AppStart
import adventure.display.IntroductionSceneScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway
import kotlinx.coroutines.runBlocking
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
class IntroductionSceneTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun playsTheIntroductionDialogueAndLeaves() {
        val activity = AppStart.toMap()
        // With server.log set, the replacement server writes each request it answers to System.err.
        val log = java.io.ByteArrayOutputStream()
        val err = System.err
        System.setProperty("server.log", "true"); System.setErr(java.io.PrintStream(log, true))
        try {
            SceneDisplayStart.tapAfterTheGuard(activity, "Introduction")
            settleUntil { SceneDisplayStart.scene(activity)?.sceneState?.value is SceneRunning }
            AppStart.settle(pause = 1000)
        } finally { System.setErr(err); System.clearProperty("server.log") }
        // The tap fetches scene 101's content, and the scene display loads the next scene's ahead: one request each.
        val stored = runBlocking { SceneDisplayStart.component(activity).lazyThrottle.get().getAllSceneIds() }
        assertEquals(stored.size, log.toString().lines().count { "api/v2/scene " in it })
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is IntroductionSceneScenario)

        tapAway(activity, "Hi, I'm Julia.")
        SceneDisplayStart.shows(activity, "Let's learn English together!")
        SceneDisplayStart.shot(activity, "scene-introduction")
        tapAway(activity, "Let's learn English together!")
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("back home", SceneDisplayStart.scene(activity))
        AppStart.waitFor(activity) { "Introduction" in it && "First steps" in it }
    }
}
