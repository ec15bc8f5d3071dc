package com.prinolix.ed.home

// Home shell (root graph's home_destination): from the start, the app's navigation channel takes the player home
// as the loading screen does; the home screen is composed with its HomeScreenViewModel from the app's component,
// replaces the language choice, hosts the nested home graph on the adventure map (MainScreenViewModel), and its toolbar
// shows the coins and energy the app holds for the player.
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import app.navigation2.NavigateToDestinationAction
import app.energy4.EnergyFlowProvider
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun goesHomeFromTheStart() {
        val activity = AppStart.toLanguages()

        // The loading screen's way home: NavigateToDestinationAction(homeScreen) on the root navigation channel.
        AppStart.goHome(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The language choice is gone from the screen.
        val texts = AppStart.texts(activity)
        assertFalse(texts.toString(), "English" in texts)

        // The home destination's back-stack entry holds the HomeScreenViewModel the app's factory built, and the
        // nested home graph's entry (main_destination, the adventure map) holds its MainScreenViewModel.
        val models = AppStart.viewModels(activity.viewModelStore)
        val home = models.filterIsInstance<HomeScreenViewModel>().single()
        assertEquals(models.toString(), 1, models.filterIsInstance<MainScreenViewModel>().size)

        // Its toolbar counters are the player's coins and energy as the app holds them.
        val toolbar = home.homeToolbarState.presenter.state.value
        val energy = home.giftStatusSource.energyDomainService.energy.value
        assertEquals(energy, toolbar.energyCount)
        assertEquals((home.profileFeatureUseCase.target as EnergyFlowProvider).balance(), toolbar.coinsCount)
    }
}
