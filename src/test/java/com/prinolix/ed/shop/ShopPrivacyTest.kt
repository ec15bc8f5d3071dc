package com.prinolix.ed.shop

// Privacy options: in the shop the player taps its "Privacy policy" button; the shop's privacy options manager
// (the home channel) opens the privacy policy document, the terms page, which shows the document's text.
import com.prinolix.ed.AppStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShopPrivacyTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun privacyButtonOpensThePrivacyPolicy() {
        val activity = ShopStart.home()
        ShopStart.open(activity)
        // Home's navigation takes no second request within 1.1 s of the shop's.
        AppStart.waitOutHomeGuard()
        AppStart.tap(activity, "Privacy policy")
        AppStart.waitFor(activity) { texts -> texts.any { it.startsWith("PRIVACY POLICY") } }
    }
}
