package com.prinolix.ed.home

// Home shell (root graph's home_destination): from the start, the app's navigation channel takes the player home
// as the loading screen does; the home screen is composed with its HomeScreenViewModel from the app's component,
// replaces the shop, hosts the nested home graph on the adventure map (MainScreenViewModel), and its toolbar
// shows the coins and energy the app holds for the player.
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import app.navigation2.NavigateToDestinationAction
import app.energy4.EnergyFlowProvider
import app.navigation2.ScreenRoutes
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.MainActivity
import org.junit.After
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
    private val server = ReplacementServer.start(0, null).also {
        System.setProperty("app.server.url", it.baseUrl())
        System.setProperty("app.socket.url", it.socketUrl())
    }

    @After fun stop() = server.close()

    @Test
    fun goesHomeFromTheStart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The loading screen's way home: NavigateToDestinationAction(homeScreen) on the root navigation channel.
        activity.mainViewModel.navigationManager.emit(
            NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.shopScreen.route)
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The shop is gone from the screen.
        val compose = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val texts = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text }
        assertFalse(texts.toString(), "Shop" in texts)

        // The home destination's back-stack entry holds the HomeScreenViewModel the app's factory built, and the
        // nested home graph's entry (main_destination, the adventure map) holds its MainScreenViewModel.
        val models = viewModels(activity.viewModelStore)
        val home = models.filterIsInstance<HomeScreenViewModel>().single()
        assertEquals(models.toString(), 1, models.filterIsInstance<MainScreenViewModel>().size)

        // Its toolbar counters are the player's coins and energy as the app holds them.
        val toolbar = home.homeToolbarState.presenter.state.value
        val energy = home.giftStatusSource.energyDomainService.energy.value
        assertEquals(energy, toolbar.energyCount)
        assertEquals((home.profileFeatureUseCase.target as EnergyFlowProvider).balance(), toolbar.coinsCount)
    }

    // The view models of every back-stack entry: a nav controller keeps each entry's store in its NavControllerViewModel.
    private fun viewModels(store: ViewModelStore): List<Any> = store.keys().map { store[it]!! }.flatMap { model ->
        if (model.javaClass.name != "androidx.navigation.NavControllerViewModel") listOf(model)
        else model.javaClass.declaredFields.first { Map::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.let { it.get(model) as Map<*, *> }.values.flatMap { viewModels(it as ViewModelStore) }
    }
}
