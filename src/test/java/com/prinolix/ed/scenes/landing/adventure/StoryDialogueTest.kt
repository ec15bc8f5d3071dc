package com.prinolix.ed.scenes.landing.adventure

// Story dialogues: from the start, by taps: on the map "First steps", its page's "Hello!" (scene 102, the
// English-content notice accepted) and the scene carousel's "Story" (DialoguesByIdRoute). The scene display shows the
// first character line; a tap shows the full line and a second moves on to the choice frame, whose options are
// buttons, and the tapped answer leads to the frame it names. Its autoplay switch turns the voice autoplay over.
import com.prinolix.ed.AppStart
import adventure.display.SceneRunning
import adventure.display.StoryPartScenario
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.shows
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tap
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryDialogueTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun playsTheCharacterLinesAndTheChosenAnswer() {
        val activity = SceneDisplayStart.fromMap("First steps", "Hello!", "Story")
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is StoryPartScenario)

        // The autoplay switch turns the scene's voice autoplay on.
        val autoplay = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as StoryPartScenario
        val before = autoplay.autoPlayEnabled.value
        AppStart.tap(AppStart.nodes(activity).first { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Switch })
        org.junit.Assert.assertEquals(!before, autoplay.autoPlayEnabled.value)
        SceneDisplayStart.tapAway(activity, "Hello! I'm Lumi.")
        shows(activity, "Goodbye!")
        SceneDisplayStart.shot(activity, "scene-story-choice")
        tap(activity, "Nice to meet you!")
        shows(activity, "Nice to meet you too!")
        SceneDisplayStart.shot(activity, "scene-story-answer")
    }
}
