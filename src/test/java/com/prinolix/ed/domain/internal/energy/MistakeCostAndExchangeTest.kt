package com.prinolix.ed.domain.internal.energy

// Energy meter from the start: the energy the app holds comes from the socket (10 of 10, 100 coins); a game
// mistake, reported to the EnergyController as a scene does, costs the socket's mistake cost at once and the backend
// applies it (its next snapshot says 9). In the shop the tank is no longer full, so "Trade for energy" exchanges
// 1 energy for the socket's rate of 10 coins on the backend and queues the reward alert; the socket then reports
// 90 coins and a full tank again.
import app.energy4.EnergyFlowProvider
import com.prinolix.ed.AppStart
import com.prinolix.ed.shop.ShopStart
import foreground.RewardAlert
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class MistakeCostAndExchangeTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aMistakeCostsEnergyAndTheShopTradesCoinsForIt() {
        val activity = ShopStart.home()
        val component = ShopStart.component(activity)
        val energy = component.lazyEnergy.get() as EnergyController
        val socket = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        AppStart.until({ "${energy.energy.value} ${socket.value}" }) {
            energy.energy.value == 10 && energy.gameMistakeCost.value == 1 && socket.value?.coinsAmount == 100
        }

        energy.applyChangeAction(EnergyChangeAction.OnGameMistake)
        assertEquals(9, energy.energy.value)
        AppStart.until({ "${socket.value}" }) { socket.value?.energyAmount == 9 }

        ShopStart.open(activity)
        AppStart.waitFor(activity) { "1 / 10" in it }
        val alerts = mutableListOf<Any>()
        val listener = AppStart.listen(activity, alerts)
        AppStart.tap(activity, "Trade for energy", 0)
        AppStart.until({ "$alerts ${socket.value}" }) {
            alerts.isNotEmpty() && socket.value?.coinsAmount == 90 && socket.value?.energyAmount == 10
        }
        listener.cancel()
        assertEquals(alerts.toString(), 1, (alerts.single() as RewardAlert).energy)
        AppStart.until({ "${energy.energy.value}" }) { energy.energy.value == 10 }
    }
}
