package com.prinolix.ed.scenes.practice

// Practice part and its games: from the start (language, loading's adventure sync, the map) scene 104's
// practice opens by taps (its chapter, its scene's page in the carousel, Practice); the scene display runs its bundle of game frames (stubs/server/data/scenes/104.json) one by one behind the check
// button. Each game is answered by tapping or typing what the screen shows; the letter board (its word to spell given
// by its listen task), checked empty once, is wrong: the mistake alert shows its correction, its Next costs one energy
// (the toolbar and the server's socket snapshot: 10 -> 9), and the game comes back at the end. There, the last game, it
// is answered wrong again (9 -> 8), asked once more, spelled, and the practice ends: its completion is stored (POST
// api/progress/v3) and the scene closes to the carousel.
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.quiz.frames.PracticeViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import answers.GameCorrect
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticePartTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private lateinit var activity: MainActivity

    /** Opens scene 104's practice from the map by taps (PracticeStart.open). */
    private fun openPractice(): PracticeViewModel {
        activity = AppStart.toMap()
        return PracticeStart.open(activity)
    }

    private fun tap(text: String) = PracticeStart.tap(activity, text)

    /** Types [text] into the screen's text field. */
    private fun type(text: String) {
        AppStart.nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppStart.settle()
    }

    private fun check() = PracticeStart.check(activity)

    private fun shows(vararg texts: String) = PracticeStart.shows(activity, *texts)

    private fun screenshot(name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(System.getProperty("project.root"), "build/app/target/practice-$name.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The toolbar's energy count (energy / max). */
    private fun assertEnergy(energy: Int) = AppStart.waitFor(activity) { shown -> shown.any { it.startsWith("$energy/") } }

    @Test
    fun everyGameIsPlayedByTapsAndThePracticeEnds() {
        val practice = openPractice()
        // Erudite with its text task; checked with the board still empty: the mistake alert shows the correction.
        shows("Read the word and spell it.", "\u25B6", "Check")
        screenshot("erudite")
        assertEnergy(10)
        PracticeStart.mistake(activity, 9)
        // Millionaire, with its listening task.
        shows("You meet a friend. You say ...", "Goodbye", "Hello")
        tap("Hello")
        screenshot("millionaire")
        check()
        // DalleRio: the right words lie beside their pairs.
        shows("hello", "hallo", "goodbye", "tschuess")
        screenshot("dallerio")
        check()
        // TypeAnswer
        shows("Type your answer here")
        type("hi")
        screenshot("typeanswer")
        check()
        // MakeASentence: the words in their order.
        shows("Nice", "to", "meet", "you")
        listOf("Nice", "to", "meet", "you").forEach { tap(it) }
        screenshot("makeasentence")
        check()
        // InsertWords: "meet" into the gap.
        shows("Nice to", "you.", "eat", "meet")
        tap("meet")
        screenshot("insertwords")
        check()
        // TypeWords
        shows(", I'm Lumi.", "greeting")
        type("hello")
        screenshot("typewords")
        check()
        // TrueFalse
        shows("'Hello' is a greeting.", "True", "False")
        tap("True")
        screenshot("truefalse")
        check()
        // RemoveWords: the extra word out.
        shows("banana", "to meet you")
        tap("banana")
        screenshot("removewords")
        check()
        // ElneTec: a tick beside the greeting, a cross beside the other statement.
        shows("Hello is a greeting", "Goodbye is a greeting on arrival")
        tap("✓"); tap("✗")
        screenshot("elnetec")
        check()
        // InsertNumbers
        shows("two plus two is ___")
        tap("4")
        screenshot("insertnumbers")
        check()
        // Ten right answers in a row: the combo alert, then the letter board again.
        screenshot("combo")
        AppStart.texts(activity).takeIf { "Combo! Keep answering right" in it }?.let { tap("Next") }
        // The last game, answered wrong: after the alert's Next it is asked again, as every missed game is.
        shows("Read the word and spell it.")
        PracticeStart.mistake(activity, 8)
        shows("Read the word and spell it.")
        "hello".forEach { tap("$it") }
        screenshot("erudite-filled")
        check()
        // The practice ends: the scene closes, back to the carousel's page.
        AppStart.waitFor(activity) { "Story" in it && "Theory" in it && "Read the word and spell it." !in it }
        screenshot("end")
        assertEquals(13, practice.results.size)
        assertEquals(11, practice.results.count { it is GameCorrect })
        // The part's completion is stored on the server with its answers.
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"scene_id\":104").containsMatchIn(progress))
    }

    /**
     * A sentence with places left empty is wrong, though the words placed stand where they belong; so is Remove words
     * checked with the extra word left in.
     */
    @Test
    fun aSentenceWithPlacesLeftEmptyIsAMistake() {
        openPractice()
        PracticeStart.mistake(activity, 9)
        shows("You meet a friend. You say ...", "Hello")
        tap("Hello")
        check()
        shows("hello", "hallo")
        check()
        shows("Type your answer here")
        type("hi")
        check()
        shows("Nice", "to", "meet", "you")
        tap("Nice")
        check()
        // The mistake alert: its Next costs one energy.
        shows("Next")
        tap("Next")
        assertEnergy(8)
        shows("Nice to", "you.", "eat", "meet"); tap("meet"); check()
        shows(", I'm Lumi."); type("hello"); check()
        shows("'Hello' is a greeting.", "True"); tap("True"); check()
        shows("banana", "to meet you"); check()
        shows("Greetings", "Next")
        tap("Next")
        assertEnergy(7)
    }
}
