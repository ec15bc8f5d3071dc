package com.prinolix.ed.workbook

// Sentences: from the start (the map after loading), scene 103 completed, the workbook opened by the map's
// Workbook control. On its words tab a word's example sentence is spoken when tapped and the word is spelt letter by
// letter (the word grid's actions go through the words section to the workbook's bus and its speech controller); on
// its sentences tab the typed text narrows the topics, and a topic's sentence tapped is spoken (text-to-speech).
import android.speech.tts.TextToSpeech
import app.listening.Listenable
import app.replay.SpeechController
import app.speech.TextToSpeechManager
import app.theory4.SentenceConstructorItem
import app.theory4.TheorySentence
import app.theory4.TheorySentenceItem
import app.theory4.TheoryWordItem
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.scenes.quiz.QuizOpen
import dranefen.SentenceViewModel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import workbook.WorkbookTheoryModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkbookSentencesTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun sentencesAndWordsAreSpokenAndTheTopicsNarrowed() {
        val activity = Workbook.home()
        Workbook.sceneCompleted(103)
        val workbook = Workbook.open(activity)
        // The device's text-to-speech engine reports ready.
        val tts = SpeechController::class.java.getDeclaredField("textToSpeechService")
            .apply { isAccessible = true }.get(workbook.drararoService) as TextToSpeechManager
        shadowOf(tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        fun spoken() = shadowOf(tts.textToSpeech).lastSpokenText

        // Words: the word opens on its example sentence, spoken when tapped; spelt letter by letter.
        tap(activity, "apple")
        tap(activity, "An apple a day.")
        QuizOpen.waitFor({ "spoken: ${spoken()}" }) { spoken() == "An apple a day." }
        tap(activity, "Spell")
        QuizOpen.waitFor({ "spelt: ${spoken()}" }) { spoken() == "a..., p..., p..., l..., e..." }

        // Sentences: the completed scene's topic; the data set's topics hold no sentence frames, so the topic's
        // content is handed to its page as the workbook's refresh does (no control of the app adds one).
        tap(activity, "Sentences")
        QuizOpen.waitFor({ "the topic shows: ${texts(activity)}" }) { "Greetings" in texts(activity) }
        val sentence = TheorySentence(1, listOf(TheorySentenceItem(1, listOf(TheoryWordItem("Good morning", listenable = Listenable.LISTENABLE)), Listenable.LISTENABLE)))
        workbook.sections.filterIsInstance<SentenceViewModel>().single().sentenceItems[0]
            .updateItems(listOf(WorkbookTheoryModel(31, "Greetings", listOf("greetings"), listOf(SentenceConstructorItem(1, sentence)))), null)
        AppStart.settle(1)
        type(activity, "bye")
        QuizOpen.waitFor({ "narrowed: ${texts(activity)}" }) { "Greetings" !in texts(activity) }
        type(activity, "morn")
        QuizOpen.waitFor({ "the topic holds it: ${texts(activity)}" }) { "Greetings" in texts(activity) }
        tap(activity, "Greetings")
        AppStart.screenshot(activity, "workbook-sentences.png")
        tap(activity, "Good morning")
        QuizOpen.waitFor({ "spoken: ${spoken()}" }) { spoken() == "Good morning" }
    }

    /** Types [text] into the page's text field. */
    private fun type(activity: com.prinolix.ed.MainActivity, text: String) {
        AppStart.nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.settle(1)
    }
}
