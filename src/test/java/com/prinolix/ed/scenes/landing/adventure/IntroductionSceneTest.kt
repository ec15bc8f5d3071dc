package com.prinolix.ed.scenes.landing.adventure

// Introduction scene (D3): from the start, the introduction chapter's scene 101 opens as an introduction
// (SceneDisplayArgs(IntroById)); its story dialogue starts on the first line, the user's taps move through the lines
// and the dialogue's end leaves the scene back to home.
import com.prinolix.ed.AppStart
import adventure.display.IntroductionSceneScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.frame.DialogueFrame
import app.navigation2.IntroById
import app.player.SpeakingDialogueViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import dialogue.DialogueViewModel
import dialogue3.DialogueFrameViewModel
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
        val dialogue = scene.currentContentState.value as DialogueViewModel

        val line = (dialogue.uiState.value as DialogueFrame).viewModel as SpeakingDialogueViewModel
        assertEquals("Hi, I'm Julia.", line.displayedText.value)
        SceneDisplayStart.tapThrough(dialogue)
        val action = (dialogue.uiState.value as DialogueFrame).viewModel as DialogueFrameViewModel
        assertEquals("Let's learn English together!", action.characterImage.value)
        SceneDisplayStart.tapThrough(dialogue)
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("back home", SceneDisplayStart.scene(activity))
    }
}
