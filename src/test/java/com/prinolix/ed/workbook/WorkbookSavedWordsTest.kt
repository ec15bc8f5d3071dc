package com.prinolix.ed.workbook

// Saved words: from the start (the map after loading), once scene 103 (whose theory teaches "apple") is completed,
// the workbook opened by the map's Workbook control shows the word with its translation on its words tab; "Add to
// workbook" stores it on the server (POST api/progress/words) and puts it on the saved page, where "Delete from
// workbook" takes it off again.
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.scenes.quiz.QuizOpen
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkbookSavedWordsTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun addsAndRemovesAPersonalWord() {
        val activity = Workbook.home()
        val component = QuizOpen.component
        Workbook.sceneCompleted(103)
        Workbook.open(activity)

        QuizOpen.waitFor({ "the word shows: ${texts(activity)}" }) { "apple" in texts(activity) && "Apfel" in texts(activity) }
        AppStart.screenshot(activity, "workbook-words.png")
        tap(activity, "Add to workbook")
        QuizOpen.waitFor({ "stored on the server: ${serverWords(component)}" }) { serverWords(component) == listOf(1) }

        tap(activity, "Saved")
        QuizOpen.waitFor({ "the saved page: ${texts(activity)}" }) { "apple" in texts(activity) && "Delete from workbook" in texts(activity) }
        tap(activity, "Delete from workbook")
        QuizOpen.waitFor({ "taken off the server: ${serverWords(component)}" }) { serverWords(component).isEmpty() }
        QuizOpen.waitFor({ "gone from the saved page: ${texts(activity)}" }) { "apple" !in texts(activity) }
        tap(activity, "All")
        QuizOpen.waitFor({ "the word can be added again: ${texts(activity)}" }) { "apple" in texts(activity) && "Add to workbook" in texts(activity) }
    }

    // The words the server keeps for the player (GET api/progress/v3 with the app's access token).
    private fun serverWords(component: AppComponent): List<Int> {
        val c = URL(server.baseUrl() + "api/progress/v3/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + component.authTokenHolder.get().getAccessToken())
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"word_id\":(\\d+)").findAll(body).map { it.groupValues[1].toInt() }.toList()
    }
}
