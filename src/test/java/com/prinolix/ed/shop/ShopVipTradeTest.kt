package com.prinolix.ed.shop

// VIP for coins: the VIP products the backend lists with its energy info are stored by the app's loading queue
// (VipSyncer, the queue type LoadByTypeJob runs it for; nothing of the app enqueues that type yet, so the test does,
// as the queue's callers do). The shop's VIP package loader shows the first package, "VIP day" (200 coins, a day);
// with 300 coins (the data set's start coins raised for this test) "Trade for VIP" buys it on the backend
// (api/energy/buy-vip), the VIP activated alert tells the minutes bought, and the socket reports the coins paid and
// the VIP time.
import alert.AlertType
import alert.StandardAlert
import app.energy4.EnergyFlowProvider
import app.sync3.LoadingType
import app.sync3.SyncCoordinator
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShopVipTradeTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server { rules ->
                rules.getJSONObject("start").put("coins", 300)
            }
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun coinsBuyTheSelectedVipPackage() {
        val activity = ShopStart.home()
        val component = ShopStart.component(activity)
        val socket = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        AppStart.until({ "${socket.value}" }) { socket.value?.coinsAmount == 300 }
        val queue = component.lazyDispatch.get() as SyncCoordinator
        queue.enqueue(LoadingType.FLUSH_REQUESTS_REQUEST)
        AppStart.until({ "${queue.state.value}" }) { LoadingType.FLUSH_REQUESTS_REQUEST !in queue.pendingTypes }

        ShopStart.open(activity)
        AppStart.waitFor(activity) { "VIP day" in it }
        val alerts = mutableListOf<Any>()
        val listener = AppStart.listen(activity, alerts)
        AppStart.tap(activity, "Trade for VIP", 0)
        AppStart.until({ "$alerts ${socket.value}" }) {
            alerts.isNotEmpty() && socket.value?.coinsAmount == 100 && (socket.value?.privilege?.vip?.remainingTime ?: 0) > 0
        }
        listener.cancel()
        val activated = alerts.single() as StandardAlert
        assertEquals(AlertType.VIP_STATUS_ACTIVATED, activated.alertType)
        assertEquals("VIP status is active for 1440 minutes", activated.message)
    }
}
