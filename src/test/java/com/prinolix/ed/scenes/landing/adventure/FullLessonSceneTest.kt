package com.prinolix.ed.scenes.landing.adventure

// Full lesson scene (D1): from the start, scene 102 opens whole (SceneDisplayArgs(SceneIdRoute), as home's scene
// button sends it). Its parts run in order and the absent ones are skipped: the summary, then (no introduction, no
// theory) the welcome, then (no practice games) the motivation, then the status screen, whose continue leaves the
// scene back to home.
import com.prinolix.ed.AppStart
import adventure.display.FullSceneByIdScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.frame.DialogueFrame
import app.navigation2.SceneIdRoute
import app.player.SpeakingDialogueViewModel
import app.probe.FrameStateHolder
import app.probe.PronunciationConfirmationType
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

        // The part on screen: the text of a one-frame dialogue (summary, welcome, motivation), or the status screen.
        fun part(): Any? = when (val content = scene.currentContentState.value) {
            is DialogueViewModel -> when (val frame = (content.uiState.value as DialogueFrame).viewModel) {
                is SpeakingDialogueViewModel -> frame.displayedText.value
                is DialogueFrameViewModel -> frame.characterImage.value
                else -> frame
            }
            is FrameStateHolder -> content.frameState.value
            else -> content
        }
        val seen = mutableListOf(part())
        repeat(3) { SceneDisplayStart.tapThrough(scene.currentContentState.value as DialogueViewModel); seen += part() }
        assertEquals(listOf("Well done!", "Let's meet Lumi.", "You can do it!"), seen.take(3))
        val status = seen[3] as PronunciationConfirmationType
        status.viewModel.onValueChanged(true)
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("back home", SceneDisplayStart.scene(activity))
    }
}
