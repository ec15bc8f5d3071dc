package com.prinolix.ed.scenes.landing.adventure

// Story dialogues (D2) and the scene's exit with its completion (D10): from the start, scene 102's story part opens as
// the chapter screen's dialogue button sends it (SceneDisplayArgs(DialoguesByIdRoute)). The dialogue opens on its first
// character line, a tap shows the full line and a second moves on to the choice frame, and the chosen answer leads to
// the frame it names. At the dialogue's end the part's completion is posted (POST api/progress/v3), the reward reaches
// the app's balance and the scene display closes back to home.
import adventure.display.SceneRunning
import adventure.display.StoryPartScenario
import app.choice.ChoiceOption
import app.dialogue4.ChoiceDialogueItem
import app.energy4.EnergyFlowProvider
import app.frame.DialogueFrame
import app.navigation2.DialoguesByIdRoute
import app.player.SpeakingDialogueViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settle
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import dialogue.DialogueViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StoryDialogueTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = ReplacementServer.start(0, null)
            System.setProperty("app.server.url", server.baseUrl())
            System.setProperty("app.socket.url", server.socketUrl())
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun frame(dialogue: DialogueViewModel) = (dialogue.uiState.value as DialogueFrame).viewModel

    /** A user's two taps on a line: the first shows the full text, the second closes the bubble. */
    private fun tapThrough(line: SpeakingDialogueViewModel) { line.onTextTapped(); line.onTextTapped(); settle() }

    @Test
    fun playsTheCharacterLinesAndTheChosenAnswer() {
        val activity = SceneDisplayStart.open(DialoguesByIdRoute(102), 102, 15)
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is StoryPartScenario)
        val dialogue = scene.currentContentState.value as DialogueViewModel

        val hello = frame(dialogue) as SpeakingDialogueViewModel
        assertEquals("Hello! I'm Lumi.", hello.displayedText.value)
        tapThrough(hello)
        val choice = frame(dialogue) as ChoiceDialogueItem
        val options = choice.question.choicesList.map { it as ChoiceOption }
        assertEquals(listOf("Nice to meet you!", "Goodbye!"), options.map { it.textState.value })
        options[0].onClick()
        settleUntil { frame(dialogue) !is ChoiceDialogueItem }
        assertEquals("Nice to meet you too!", (frame(dialogue) as SpeakingDialogueViewModel).displayedText.value)
    }

    @Test
    fun theEndPostsTheCompletionPaysTheRewardAndGoesBackHome() {
        val activity = SceneDisplayStart.open(DialoguesByIdRoute(102), 102, 15)
        val component = SceneDisplayStart.component(activity)
        val balance = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        settleUntil { balance.value?.coinsAmount != null }
        val coins = balance.value!!.coinsAmount!!
        val dialogue = SceneDisplayStart.scene(activity)!!.currentContentState.value as DialogueViewModel
        tapThrough(frame(dialogue) as SpeakingDialogueViewModel)
        ((frame(dialogue) as ChoiceDialogueItem).question.choicesList[1] as ChoiceOption).onClick()
        settleUntil { frame(dialogue) !is ChoiceDialogueItem }
        tapThrough(frame(dialogue) as SpeakingDialogueViewModel)

        settleUntil { SceneDisplayStart.scene(activity) == null && balance.value?.coinsAmount != coins }
        assertNull("the scene display closed", SceneDisplayStart.scene(activity))
        assertTrue(AppStart.viewModels(activity.viewModelStore).any { it is MainScreenViewModel })
        // The scene's first completion pays 10 coins and its 20 experience the first level-up's 50 (stubs/server rules).
        assertEquals(coins + 10 + 50, balance.value!!.coinsAmount)
        assertTrue(serverProgress(component), Regex("\"scene_id\":102").containsMatchIn(serverProgress(component)))
    }

    // The progress the server keeps for the player (GET api/progress/v3 with the app's access token).
    private fun serverProgress(component: app.di2.AppComponent): String {
        val c = URL(server.baseUrl() + "api/progress/v3/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + component.authTokenHolder.get().getAccessToken())
        return c.inputStream.bufferedReader().readText()
    }
}
