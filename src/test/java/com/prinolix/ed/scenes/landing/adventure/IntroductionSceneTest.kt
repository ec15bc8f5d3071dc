package com.prinolix.ed.scenes.landing.adventure

// Introduction scene (D3): from the start, the introduction chapter's scene 101 opens as an introduction
// (SceneDisplayArgs(IntroById), as home sends it). No control sends it: tapped, the map's "Introduction" opens scene
// 101's carousel page, whose "Story" opens the story part (DialoguesByIdRoute, StoryPartScenario); IntroById is sent
// only by a quiz chapter page's Start, with the chapter's id. The scene display shows
// its story dialogue's first line, the user's taps move through the lines and the dialogue's end leaves the scene
// back to home.
import com.prinolix.ed.AppStart
import adventure.display.IntroductionSceneScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.navigation2.IntroById
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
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
        val activity = SceneDisplayStart.open(IntroById(101), 101, 15)
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is IntroductionSceneScenario)
        SceneDisplayStart.answerBirthYear(activity)

        tapAway(activity, "Hi, I'm Julia.")
        SceneDisplayStart.shows(activity, "Let's learn English together!")
        SceneDisplayStart.shot(activity, "scene-introduction")
        tapAway(activity, "Let's learn English together!")
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("back home", SceneDisplayStart.scene(activity))
    }
}
