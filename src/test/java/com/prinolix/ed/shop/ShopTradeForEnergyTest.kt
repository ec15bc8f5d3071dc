package com.prinolix.ed.shop

// Shop (start destination), trade coins for energy: tapping the shop's "Trade for energy" button sends
// ChangeButtonClickEvent to ShopScreenViewModel, which checks the tank before spending coins: at the start no
// energy info is loaded (shown "0 / 0"), the tank counts as full and the full-energy alert is queued, no exchange.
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
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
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
    private val server = ReplacementServer.start(0, null).also {
        System.setProperty("app.server.url", it.baseUrl())
        System.setProperty("app.socket.url", it.socketUrl())
    }

    @After fun stop() = server.close()

    private fun texts(n: SemanticsNode) =
        n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    @Test
    fun tradeWithAFullTankQueuesTheFullEnergyAlert() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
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
