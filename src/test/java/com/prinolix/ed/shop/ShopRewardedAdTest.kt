package com.prinolix.ed.shop

// Rewarded ad for energy: after two game mistakes the shop's reward video button is on (the socket's advertising
// count, 5 left); tapping "Watch an ad" shows Unity's rewarded placement over the activity. Once the ad is watched to
// the end (the Unity stand-in reports it completed when a test asks), the backend credits the ad
// (/api/energy/energy-for-advertising: 2 energy, one ad fewer) and the shop queues the reward alert for the socket's
// 2 energy an ad gives.
import app.energy4.EnergyFlowProvider
import com.prinolix.ed.AppStart
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.unity3d.ads.UnityAds
import foreground.RewardAlert
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShopRewardedAdTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aWatchedAdIsCreditedAndRewarded() {
        val activity = ShopStart.home()
        val component = ShopStart.component(activity)
        val energy = component.lazyEnergy.get() as EnergyController
        val socket = (component.lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        AppStart.until({ "${socket.value}" }) { energy.energy.value == 10 && energy.gameMistakeCost.value == 1 }
        energy.applyChangeAction(EnergyChangeAction.OnGameMistake)
        energy.applyChangeAction(EnergyChangeAction.OnGameMistake)
        AppStart.until({ "${socket.value}" }) { socket.value?.energyAmount == 8 }

        ShopStart.open(activity)
        AppStart.waitFor(activity) { "Watch an ad" in it }
        val alerts = mutableListOf<Any>()
        val listener = AppStart.listen(activity, alerts)
        UnityAds.nextShowCompletion = UnityAds.UnityAdsShowCompletionState.COMPLETED
        AppStart.tap(activity, "Watch an ad", 0)
        AppStart.until({ "$alerts ${socket.value}" }) {
            alerts.isNotEmpty() && socket.value?.energyAmount == 10 && socket.value?.advertisingAmount == 4
        }
        listener.cancel()
        assertEquals(alerts.toString(), 2, (alerts.single() as RewardAlert).energy)
    }
}
