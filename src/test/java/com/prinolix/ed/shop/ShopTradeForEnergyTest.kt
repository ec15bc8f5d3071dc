package com.prinolix.ed.shop

// Shop (home graph's shop_destination), trade coins for energy: the shop's state jobs show the exchange counter
// (1 energy for the socket's coin-to-energy rate, 10 coins), and tapping "Trade for energy" sends
// ChangeButtonClickEvent to ShopScreenViewModel, which checks the tank before spending coins: the socket's data
// set fills it (energy 10 of max 10), so the full-energy alert is queued, no exchange.
import alert.AlertType
import alert.StandardAlert
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShopTradeForEnergyTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun tradeWithAFullTankQueuesTheFullEnergyAlert() {
        val activity = ShopStart.home()
        ShopStart.open(activity)
        AppStart.waitFor(activity) { "1 / 10" in it }

        val alerts = mutableListOf<Any>()
        val listener = AppStart.listen(activity, alerts)
        AppStart.tap(activity, "Trade for energy", 0)
        listener.cancel()

        assertEquals(alerts.toString(), listOf(AlertType.FULL_ENERGY), alerts.map { (it as StandardAlert).alertType })
    }
}
