package com.prinolix.ed.scenes.landing.loading

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.io.File
import java.time.Duration

// Content loading screen and content sync: a first start goes from the languages page (as the splash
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

    @Test
    fun loadsTheAdventureIntoTheDatabase() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        // The splash registers the anonymous account and fetches the language list; no language is chosen yet.
        val activity = AppStart.toLanguages()
        AppStart.pickEnglish(activity)
        // The loading screen's sync runs on the IO dispatcher against the server; let it finish.
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        AppStart.until(step = Duration.ofSeconds(2)) { sync.state.value == app.sync3.IdleState && AppStart.viewModels(activity.viewModelStore).let { m ->
            m.none { it is AppLoadingScreenViewModel } && m.any { it is com.prinolix.ed.home.HomeScreenViewModel } } }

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
