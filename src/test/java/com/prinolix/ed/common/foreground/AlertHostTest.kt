package com.prinolix.ed.common.foreground

// Global alert host: the shop queues its full-energy alert (a standard alert) on the app-wide alert queue when
// "Trade for energy" is tapped with a full tank; the foreground host over every screen takes it onto its stack as a
// default alert and composes it with its button, and tapping that button runs the alert's action and closes it.
import alert.AlertType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class AlertHostTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun buttons(activity: MainActivity) =
        nodes(activity).filter { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }

    @Test
    fun theShopsFullEnergyAlertIsShownAndClosedByItsButton() {
        // The map (its birth-year prompt answered, so the host's stack is empty), then the shop from home's bottom bar.
        val activity = com.prinolix.ed.shop.ShopStart.home()
        com.prinolix.ed.shop.ShopStart.open(activity)
        val host = activity.foregroundViewModel
        assertNull(host.currentAction.value)
        val shopButtons = buttons(activity).map { it.id }.toSet()

        tap(activity, "Trade for energy", 0)

        // The host holds the shop's alert and composes it over the shop: one more button, the alert's own.
        assertEquals(AlertType.FULL_ENERGY, host.currentAction.value?.alertType)
        val alertButtons = buttons(activity).filter { it.id !in shopButtons }
        assertEquals(alertButtons.toString(), 1, alertButtons.size)

        // Its button runs the alert's action and takes it off the stack and off the screen.
        tap(alertButtons.single(), 0)
        assertNull(host.currentAction.value)
        assertEquals(shopButtons, buttons(activity).map { it.id }.toSet())
    }
}
