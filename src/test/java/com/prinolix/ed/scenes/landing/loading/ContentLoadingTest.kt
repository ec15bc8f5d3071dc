package com.prinolix.ed.scenes.landing.loading

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.database.languages.model.LanguageDb
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.io.File
import java.time.Duration

// Content loading screen and content sync (S4, Y1): a first start goes from the languages page (as the splash
// sends a user without a language) through the loading screen, whose sync queue fetches the adventure from the
// replacement server into the app's database (SeasonDao) and runs its queue to the end; once the energy socket has
// sent its first snapshot, the loading screen goes on to home.
@RunWith(RobolectricTestRunner::class)
class ContentLoadingTest {
    companion object {
        // The app's base URLs point at the replacement server before the application is created.
        lateinit var server: ReplacementServer
        @BeforeClass @JvmStatic fun start() {
            server = AppStart.server()
        }
        @AfterClass @JvmStatic fun stop() = server.close()
    }


    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    @Test
    fun loadsTheAdventureIntoTheDatabase() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        // The splash registers the anonymous account and fetches the language list; no language is chosen yet.
        val activity = AppStart.toLanguages()
        click(nodes(activity).first { "English" in texts(it) })
        click(nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        // The loading screen's sync runs on the IO dispatcher against the server; let it finish.
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        repeat(100) { if (sync.state.value != app.sync3.IdleState || AppStart.viewModels(activity.viewModelStore).none { it is AppLoadingScreenViewModel }) { Thread.sleep(100); settle() } }

        // The seasons of the server's data set stand in the app's database.
        val seasons = JSONArray(File(System.getProperty("project.root"), "stubs/server/data/seasons.json").readText())
        val db = AppComponent::class.java.getDeclaredField("appDatabase").apply { isAccessible = true }
            .get(component).let { (it as javax.inject.Provider<*>).get() as AppDatabase }
        val stored = runBlocking { db.seasonDao().getSeasons() }
        assertEquals((0 until seasons.length()).map { seasons.getJSONObject(it).getInt("id") to seasons.getJSONObject(it).getString("description") },
            stored.map { it.seasonId to it.description })

        // The queue the language choice filled ran to its end on the loading screen.
        assertTrue(sync.pendingTypes.isEmpty())

        // With the queue done and the energy socket's first snapshot in, the loading screen goes on home by itself.
        val models = AppStart.viewModels(activity.viewModelStore)
        assertEquals(models.toString(), 1, models.filterIsInstance<com.prinolix.ed.home.HomeScreenViewModel>().size)
        assertTrue(models.none { it is AppLoadingScreenViewModel })
        assertTrue(AppStart.texts(activity).toString(), "English" !in AppStart.texts(activity))
    }
}
