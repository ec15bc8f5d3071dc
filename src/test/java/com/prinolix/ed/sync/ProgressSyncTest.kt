package com.prinolix.ed.sync

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.result.RemoteSuccessResult
import app.scene.state2.TheoryCompletion
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.time.Duration

// Progress sync: after a first start (language, loading's adventure sync, home) the player's progress is pushed
// to the replacement server (scene 103's theory completed, a workbook word added, through ProgressSceneSync), and the
// next start's splash pulls progress v3 back into the app's database (StartupContentLoader -> ProgressSyncUseCase ->
// loadSceneList), here onto a device whose local progress is gone.
@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun pushedProgressComesBackOnTheNextStart() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val first = AppStart.toLoadedHome()
        val progress = component.lazyProgress.get()
        val db = AppComponent::class.java.getDeclaredField("appDatabase").apply { isAccessible = true }
            .get(component).let { (it as javax.inject.Provider<*>).get() as AppDatabase }
        runBlocking {
            assertTrue(progress.onSceneEvent(TheoryCompletion(103, 11, 1, false)) is RemoteSuccessResult)
            assertTrue(progress.refreshProgress(7) is RemoteSuccessResult)
            progress.progressDatabaseRepository.clearAll()
        }
        first.finish()

        AppStart.started()
        var scenes = emptyList<Int>()
        AppStart.until(step = Duration.ofMillis(200)) {
            scenes = runBlocking { progress.progressDatabaseRepository.getAllSceneProgress().map { it.sceneId } }
            scenes.isNotEmpty()
        }
        assertEquals(listOf(103), scenes)
        assertEquals(7, runBlocking { db.personalWordDao().getById(7) }?.id)
    }
}
