package com.prinolix.ed.settings.ui.developer.sceneslist

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.settle
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsAction
import settings.open
import stubs.server.ReplacementServer

// Developer tools: from the start through loading to home, its settings and the developer settings, the user taps
// "Scenes list" in the developer menu and "Complete up to" on scene 103's row. Every earlier scene (the introduction
// 101 and scene 102) is completed on the server; scene 103 itself is not.
@RunWith(RobolectricTestRunner::class)
class DeveloperScenesListTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun completesEveryEarlierScene() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        // From the map, home's bottom bar opens the settings.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        // No control opens the developer settings (the settings list leaves their entry out, SettingsViewModel): the
        // settings' navigation opens them.
        component.lazySettingsNavigator.get().open(SettingsAction.DEVELOPER)
        settle()
        tap(activity, "Scenes list")
        AppStart.waitFor(activity) { texts -> texts.any { it.startsWith("Scene 103") } }

        val rows = nodes(activity)
        val scene = rows.indexOfFirst { node -> texts(node).any { it.startsWith("Scene 103") } }
        tap(rows.drop(scene).first { "Complete up to" in texts(it) }, 5)

        AppStart.until({ SceneDisplayStart.serverProgress(server, activity) }) {
            Regex("\"scene_id\":102").containsMatchIn(SceneDisplayStart.serverProgress(server, activity))
        }
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"scene_id\":101").containsMatchIn(progress))
        assertFalse(progress, Regex("\"scene_id\":103").containsMatchIn(progress))
    }
}
