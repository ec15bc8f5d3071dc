package com.prinolix.ed.shop

// Shop (home graph's shop_destination), trade coins for energy: tapping the shop's "Trade for energy" button sends
// ChangeButtonClickEvent to ShopScreenViewModel, which checks the tank before spending coins: the socket's data set
// fills it (energy 10 of max 10), so the full-energy alert is queued, no exchange ("0 / 0" is the unset trade amount).
import alert.AlertType
import alert.StandardAlert
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.StoreScreenDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
class ShopTradeForEnergyTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = ReplacementServer.start(0, null)
            System.setProperty("app.server.url", server.baseUrl())
            System.setProperty("app.socket.url", server.socketUrl())
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun texts(n: SemanticsNode) =
        n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    @Test
    fun tradeWithAFullTankQueuesTheFullEnergyAlert() {
        val activity = AppStart.toLanguages()
        // Home, then the shop on the home graph's channel, as the scenes' store action opens it.
        activity.mainViewModel.navigationManager.emit(
            NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.languagesScreen.route)
        )
        AppStart.waitFor(activity) { "English" !in it }
        val component = (activity.application as ApplicationClass).generatedComponent() as AppComponent
        component.lazySpeaker.get().emit(NavigateToDestinationAction(StoreScreenDestination))
        AppStart.waitFor(activity) { "Trade for energy" in it }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        assertTrue(nodes.flatMap(::texts).toString(), "0 / 0" in nodes.flatMap(::texts))

        // Listen on the app-wide alert queue the shop sends to.
        val alerts = mutableListOf<Any>()
        val listener = CoroutineScope(Dispatchers.Unconfined).launch {
            activity.foregroundViewModel.appForegroundService.alerts.collect { alerts += it }
        }

        // Tap the trade button the way a user does: the click action of the node holding its text.
        var button: SemanticsNode? = nodes.first { "Trade for energy" in texts(it) }
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        button!!.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        listener.cancel()

        assertEquals(alerts.toString(), listOf(AlertType.FULL_ENERGY), alerts.map { (it as StandardAlert).alertType })
    }
}
