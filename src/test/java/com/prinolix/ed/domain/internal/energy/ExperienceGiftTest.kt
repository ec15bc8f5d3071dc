package com.prinolix.ed.domain.internal.energy

// Experience gift: the backend's socket offers an unused experience gift (the data set's gift made an experience
// gift of 30 for this test); on home the app queues the experience gift alert for its amount, and the alert's action
// claims it on the backend (api/energy/use-alert): the socket then reports the 30 experience and the gift used, and
// the app queues the experience gift's standard alert.
import alert.AlertType
import alert.GiftAlert
import alert.OfferEvent
import app.energy4.EnergyFlowProvider
import com.prinolix.ed.AppStart
import com.prinolix.ed.shop.ShopStart
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ExperienceGiftTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server { rules ->
                rules.put("gifts", JSONArray().put(JSONObject().put("id", 2).put("kind", "experience").put("amount", 30)))
            }
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun homeOffersTheGiftAndItsActionClaimsIt() {
        val activity = AppStart.toLanguages()
        val alerts = mutableListOf<Any>()
        val listener = AppStart.listen(activity, alerts)
        AppStart.goHome(activity)
        AppStart.until({ "$alerts" }) { alerts.any { it is GiftAlert } }
        val gift = alerts.filterIsInstance<GiftAlert>().first()
        assertEquals(AlertType.EXPERIENCE_GIFT, gift.alertType)
        assertEquals(30, gift.giftAmount)

        // The alert's button runs its positive action (the alert host test shows the host doing so).
        gift.positiveAction()
        val socket = (ShopStart.component(activity).lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        AppStart.until({ "$alerts ${socket.value}" }) {
            socket.value?.currentXp == 30 && socket.value?.experienceRewardAlert?.used == true &&
                OfferEvent(AlertType.EXPERIENCE_GIFT) in alerts
        }
        listener.cancel()
    }
}
