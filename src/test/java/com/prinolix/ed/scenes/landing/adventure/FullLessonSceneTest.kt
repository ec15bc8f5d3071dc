package com.prinolix.ed.scenes.landing.adventure

// Full lesson scene: from the start, the map's bottom bar opens the settings; no control opens the developer
// settings (the settings list leaves their entry out), so the settings' navigation opens them; there, by taps, the
// developer menu's "Scenes list" and scene 102's "Reload" and "Open", the one control that sends the whole scene (SceneIdRoute). Its
// parts show in order and the absent ones are skipped: the summary, then (no introduction, no theory) the welcome,
// then (no practice games) the motivation, each tapped on, then the status screen, whose continue leaves the scene.
import com.prinolix.ed.AppStart
import adventure.display.FullSceneByIdScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.shows
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import settings.open
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullLessonSceneTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    // The control [label] on scene 102's row of the developer scenes list.
    private fun tapOnRow(activity: com.prinolix.ed.MainActivity, label: String) {
        val rows = AppStart.nodes(activity)
        val row = rows.indexOfFirst { node -> AppStart.texts(node).any { it.startsWith("Scene 102") } }
        AppStart.tap(rows.drop(row).first { label in AppStart.texts(it) })
    }

    @Test
    fun runsThePartsInOrderSkippingTheAbsentOnes() {
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        SceneDisplayStart.component(activity).lazySettingsNavigator.get().open(settings.SettingsAction.DEVELOPER)
        SceneDisplayStart.tap(activity, "Scenes list")
        AppStart.waitFor(activity) { texts -> texts.any { it.startsWith("Scene 102") } }
        // The row's "Reload" fetches the scene's content, which its "Open" reads.
        tapOnRow(activity, "Reload")
        val stored = SceneDisplayStart.component(activity).lazyThrottle.get()
        AppStart.until({ "scene 102's content stored" }) { kotlinx.coroutines.runBlocking { stored.getSceneContentById(102) } != null }
        // Open sends on home's channel, which takes no second request within 1.1 s of the last one.
        AppStart.waitOutHomeGuard()
        tapOnRow(activity, "Open")
        settleUntil { SceneDisplayStart.scene(activity)?.sceneState?.value is SceneRunning }
        val scene = SceneDisplayStart.scene(activity)!!
        assertTrue((scene.sceneState.value as SceneRunning).sceneDisplayScenario is FullSceneByIdScenario)

        tapAway(activity, "Well done!")
        tapAway(activity, "Let's meet Lumi.")
        tapAway(activity, "You can do it!")
        shows(activity, "Say the phrase aloud")
        SceneDisplayStart.shot(activity, "scene-full-status")
        SceneDisplayStart.tap(activity, "Continue")
        settleUntil { SceneDisplayStart.scene(activity) == null }
        assertTrue(scene.sceneState.value is SceneClosed)
        assertNull("the scene display left", SceneDisplayStart.scene(activity))
    }
}
