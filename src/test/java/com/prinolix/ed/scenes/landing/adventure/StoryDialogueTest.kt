package com.prinolix.ed.scenes.landing.adventure

// Story dialogues (D2): from the start, scene 102's story part opens as the chapter screen's dialogue button sends it
// (SceneDisplayArgs(DialoguesByIdRoute)). The dialogue opens on its first character line, a tap shows the full line and
// a second moves on to the choice frame, and the chosen answer leads to the frame it names.
import com.prinolix.ed.AppStart
import adventure.display.SceneRunning
import adventure.display.StoryPartScenario
import app.choice.ChoiceOption
import app.dialogue4.ChoiceDialogueItem
import app.navigation2.DialoguesByIdRoute
import app.player.SpeakingDialogueViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.frame
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapThrough
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import dialogue.DialogueViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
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
        val activity = SceneDisplayStart.open(DialoguesByIdRoute(102), 102, 15)
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is StoryPartScenario)
        val dialogue = scene.currentContentState.value as DialogueViewModel

        val hello = frame(dialogue) as SpeakingDialogueViewModel
        assertEquals("Hello! I'm Lumi.", hello.displayedText.value)
        tapThrough(dialogue)
        val choice = frame(dialogue) as ChoiceDialogueItem
        val options = choice.question.choicesList.map { it as ChoiceOption }
        assertEquals(listOf("Nice to meet you!", "Goodbye!"), options.map { it.textState.value })
        options[0].onClick()
        settleUntil { frame(dialogue) !is ChoiceDialogueItem }
        assertEquals("Nice to meet you too!", (frame(dialogue) as SpeakingDialogueViewModel).displayedText.value)
    }
}
