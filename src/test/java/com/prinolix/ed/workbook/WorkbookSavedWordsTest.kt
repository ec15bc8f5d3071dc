package com.prinolix.ed.workbook

// Saved words (W1): from the start, after the splash's startup sync has registered the player, home's workbook
// button action opens workbook_destination with its WorkbookViewModel; a word card's "add to my words" action on the
// workbook's action bus stores the word on the server (POST api/progress/words), and "remove" takes it off again.
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.navigation.action.AddWordToPersonal
import app.navigation.action.RemoveWordFromPersonal
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.WorkbookArgs
import com.prinolix.ed.AppStart
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import navigation.WorkbookRoute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WorkbookSavedWordsTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addsAndRemovesAPersonalWord() {
        val activity = AppStart.toLanguages()
        idle()
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        AppStart.goHome(activity)
        idle()

        // Home's workbook button (ScreenActionLambda id 2) emits this on the home navigation channel.
        val main = AppStart.viewModels(activity.viewModelStore).filterIsInstance<MainScreenViewModel>().single()
        main.homeNavigationManager.emit(NavigateToDestinationAction(RouteKey(WorkbookRoute.DEFAULT, WorkbookArgs(), 8)))
        idle()
        val workbook = AppStart.viewModels(activity.viewModelStore).filterIsInstance<WorkbookViewModel>().single()

        val word = ElvaZoTheoryFrame(501, null, null, "apple", null, "pomme", null, false, null, null)
        var added = false
        workbook.events.tryEmit(AddWordToPersonal(word) { added = true })
        AppStart.until({ "no success callback" }) { added }
        assertEquals(listOf(501), serverWords(component))
        assertEquals(false, workbook.isSubmitting.value)
        var removed = false
        workbook.events.tryEmit(RemoveWordFromPersonal(word.copy(isPersonal = true)) { removed = true })
        AppStart.until({ "no success callback" }) { removed }
        assertEquals(emptyList<Int>(), serverWords(component))
    }

    // The words the server keeps for the player (GET api/progress/v3 with the app's access token).
    private fun serverWords(component: AppComponent): List<Int> {
        val c = URL(server.baseUrl() + "api/progress/v3/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + component.authTokenHolder.get().getAccessToken())
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"word_id\":(\\d+)").findAll(body).map { it.groupValues[1].toInt() }.toList()
    }
}
