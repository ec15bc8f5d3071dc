package com.prinolix.ed.home

// Home shell and its bottom bar: from the start, by taps (English, Play, the birth-year prompt's Continue), the
// player reaches the adventure map under the home toolbar, whose counters are the coins and energy (with its max) the
// app holds; after a mistake in a practice (by taps), the energy tap opens the energy timer, which shows the time to the
// next energy and closes itself after three seconds;
// each bottom-bar control, tapped once, opens its page on the home graph (the page's view model is built and the map
// is gone), and the system back returns to the map.
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModel
import app.energy4.EnergyFlowProvider
import com.prinolix.ed.AppStart
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.practice.PracticeStart
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.shop.ShopScreenViewModel
import com.prinolix.ed.workbook.WorkbookViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer
import org.json.JSONObject
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun reachesTheMapAndEachPageOfTheBottomBarByTaps() {
        val activity = AppStart.toMap()
        val models = AppStart.viewModels(activity.viewModelStore)
        assertEquals(1, models.filterIsInstance<MainScreenViewModel>().size)

        // The toolbar's counters are the player's coins and energy as the app holds them, and it shows them.
        val home = models.filterIsInstance<HomeScreenViewModel>().single()
        val toolbar = home.homeToolbarState.presenter.state.value
        assertEquals(home.giftStatusSource.energyDomainService.energy.value, toolbar.energyCount)
        assertEquals((home.profileFeatureUseCase.target as EnergyFlowProvider).balance(), toolbar.coinsCount)
        AppStart.waitFor(activity) { "${toolbar.coinsCount}" in it && "Season 1" in it && "First steps" in it }

        // Its energy shows with the max the energy socket sends (the data set's full tank: 10 of 10); at a full tank
        // the energy tap opens nothing (ToolbarClickHandler).
        val energy = AdventureHome.component(activity).lazyEnergy.get() as EnergyController
        AppStart.until({ "${energy.energy.value}/${energy.maxEnergy.value}" }) { energy.energy.value == 10 && energy.maxEnergy.value == 10 }
        AppStart.waitFor(activity) { "10/10" in it }
        AppStart.screenshot(activity, "home-map.png")
        AppStart.tap(activity, "10/10")
        assertFalse(home.homeToolbarState.presenter.state.value.isEnergyTimerVisible)
        // Below the max, the tap opens the energy timer. A mistake in scene 104's practice, by taps (its letter board
        // checked empty), costs one energy; Back and the quit alert's button leave the scene, the system back the carousel.
        PracticeStart.open(activity)
        PracticeStart.mistake(activity, 9)
        AppStart.tap(activity, "Back")
        AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        SceneDisplayStart.settleUntil { SceneDisplayStart.scene(activity) == null }
        SceneDisplayStart.toMapAgain(activity)
        AppStart.waitFor(activity) { "9/10" in it && "First steps" in it }
        AppStart.tap(activity, "9/10")
        assertTrue(home.homeToolbarState.presenter.state.value.isEnergyTimerVisible)
        // The timer shows the time to the next energy in minutes and seconds: above zero and within the server's
        // regeneration interval (stubs/server/data/rules.json).
        val regen = JSONObject(File(System.getProperty("project.root"), "stubs/server/data/rules.json").readText())
            .getJSONObject("energy").getInt("regen_seconds")
        val time = Regex("(\\d+):(\\d+)")
        val left = AppStart.texts(activity).firstNotNullOf { time.matchEntire(it) }.destructured.let { (m, s) -> m.toInt() * 60 + s.toInt() }
        assertTrue("$left s of $regen", left in 1..regen)
        AppStart.screenshot(activity, "home-toolbar-timer.png")
        // It closes itself after three seconds (ToolbarStateCollector).
        AppStart.until({ AppStart.texts(activity).toString() }) { AppStart.texts(activity).none { time.matches(it) } }
        assertFalse(home.homeToolbarState.presenter.state.value.isEnergyTimerVisible)

        val pages = listOf<Pair<String, Class<out ViewModel>>>(
            "Workbook" to WorkbookViewModel::class.java,
            "Arcade" to ArcadeBaseFrameViewModel::class.java,
            "Shop" to ShopScreenViewModel::class.java,
            "Profile" to ProfileScreenViewModel::class.java,
            "Settings" to SettingsScreenViewModel::class.java,
        )
        for ((label, page) in pages) {
            AppStart.openFromHome(activity, label)
            AppStart.until({ "$label opened: ${AppStart.viewModels(activity.viewModelStore)}" }) {
                AppStart.viewModels(activity.viewModelStore).any { page.isInstance(it) }
            }
            AppStart.settle()
            assertTrue(label, "First steps" !in AppStart.texts(activity))
            AppStart.screenshot(activity, "home-page-$label.png")
            // The system back returns to the map.
            activity.onBackPressedDispatcher.onBackPressed()
            AppStart.settle()
            AppStart.waitFor(activity) { "First steps" in it && "Settings" in it }
        }
    }
}
