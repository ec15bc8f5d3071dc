package com.prinolix.ed.shop

// Buy coin packs as far as it runs here: the shop's product loader asks the purchase store for the coin packs,
// which takes the replacement server's app-info products (coins_100, coins_500) and asks Play Billing for their
// prices. With no Play Store under Robolectric, billing answers that it is unavailable, so the shop shows its coins
// section with no pack to buy while the rest of the shop (the energy trade counter) is there.
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShopBuyPacksTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun withoutPlayBillingTheShopOffersNoCoinPack() {
        val activity = ShopStart.home()
        ShopStart.open(activity)
        AppStart.waitFor(activity) { "Coins" in it && "1 / 10" in it }
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), texts.none { "+100" in it || "+500" in it })
    }
}
