package com.prinolix.ed.workbook

// Sentences (W2): from the start (home after loading), home's workbook button opens the workbook; a sentence tapped on a
// page of its sentences section goes through the section and the workbook's bus to the workbook's speech controller,
// which speaks it (text-to-speech, word by word).
import android.speech.tts.TextToSpeech
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.WorkbookArgs
import app.replay.SpeechController
import app.speech.TextToSpeechManager
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.quiz.QuizOpen
import dranefen.SentenceViewModel
import navigation.WorkbookRoute
import workbook.WorkbookTheoryModel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class WorkbookSentencesTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aTappedSentenceIsSpoken() {
        val activity = QuizOpen.home()
        QuizOpen.component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(WorkbookRoute.DEFAULT, WorkbookArgs(), 8)))
        QuizOpen.waitFor({ "the workbook opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is WorkbookViewModel } }
        val workbook = AppStart.viewModels(activity.viewModelStore).filterIsInstance<WorkbookViewModel>().single()
        val sentences = workbook.sections.filterIsInstance<SentenceViewModel>().single()
        QuizOpen.waitFor({ "the workbook loaded" }) { !workbook.isLoading.value }
        // A new player has no completed scene, so the topics page gets its theory as the workbook's refresh hands it on.
        sentences.sentenceItems[0].updateItems(listOf(WorkbookTheoryModel(31, "Greetings", null, emptyList())), null)

        // The device's text-to-speech engine reports ready.
        val tts = SpeechController::class.java.getDeclaredField("textToSpeechService")
            .apply { isAccessible = true }.get(workbook.drararoService) as TextToSpeechManager
        shadowOf(tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        sentences.sentenceItems[0].items.single().emitText("Good morning")
        QuizOpen.waitFor({ "spoken: ${shadowOf(tts.textToSpeech).lastSpokenText}" }) {
            shadowOf(tts.textToSpeech).lastSpokenText == "Good morning"
        }
    }
}
