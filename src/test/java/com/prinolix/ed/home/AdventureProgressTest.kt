package com.prinolix.ed.home

// Adventure progress: from the start the user's way (AppStart.toMap), on the map "First steps", its scene
// "Hello!" (102, the one Open scene) and the carousel's Story; the story is played to its end. The completion stored
// in the database reaches the map through ContentLoadAction's loaders (ProgressUpdateHandler kind 0): the chapter page
// shows "Hello!" passed and "Greetings" (103) open, "Practice" (104) still locked (the carousel page the story closes
// back on keeps the scene it was built with: loading the scene's content reloads the adventure's tree, whose new
// objects carry the state; the map's pages read the tree anew). A new activity over the same
// database (its splash loads the stored adventure again, ContentLoadAction) shows the same.
import app.scene.state2.CompletedSceneState
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdventureProgressTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aPassedSceneOpensTheNextOneAndStaysSoOnTheNextStart() {
        val activity = SceneDisplayStart.fromMap("First steps", "Hello!", "Story")
        tapAway(activity, "Hello! I'm Lumi.")
        SceneDisplayStart.tap(activity, "Goodbye!")
        tapAway(activity, "Oh... goodbye then.")
        settleUntil { SceneDisplayStart.scene(activity) == null }
        val adventure = SceneDisplayStart.component(activity).lazyAdventureService.get()
        AppStart.until({ "scene 102 passed" }) { adventure.findSceneById(102)?.flow?.value is CompletedSceneState }
        SceneDisplayStart.shot(activity, "progress-after-story")
        // The story closes back on the carousel's page; the system back leads back to the map.
        AdventureProgress.toMap(activity)
        AdventureProgress.chapterPage(activity)
        AppStart.until({ AppStart.texts(activity).toString() }) { AdventureProgress.sceneStates(activity)["Hello!"] == "Passed" }
        assertEquals(mapOf("Hello!" to "Passed", "Greetings" to "Open", "Practice" to "Locked"), AdventureProgress.sceneStates(activity))
        SceneDisplayStart.shot(activity, "progress-chapter-page")
        assertTrue(Regex("\"scene_id\":102").containsMatchIn(SceneDisplayStart.serverProgress(server, activity)))
        activity.finish()

        // A new activity over the same database: its splash loads the stored adventure again.
        val next = AppStart.started()
        AdventureProgress.chapterPage(next)
        AppStart.until({ AppStart.texts(next).toString() }) { AdventureProgress.sceneStates(next)["Hello!"] == "Passed" }
        assertEquals(mapOf("Hello!" to "Passed", "Greetings" to "Open", "Practice" to "Locked"), AdventureProgress.sceneStates(next))
        SceneDisplayStart.shot(next, "progress-next-start")
    }
}
