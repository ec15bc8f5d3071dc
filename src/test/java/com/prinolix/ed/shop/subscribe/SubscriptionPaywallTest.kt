package com.prinolix.ed.shop.subscribe

// Subscription paywall: from the start the player goes home and into the shop, taps its Subscription button and
// the paywall opens with the SubscriptionScreenViewModel the app's factory builds. Billing stays unpaid: no store
// answers, so the page shows its title and no plan; its EULA link opens the EULA page in the browser.
import android.content.Intent
import com.prinolix.ed.AppStart
import com.prinolix.ed.shop.ShopStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SubscriptionPaywallTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun subscriptionButtonOpensThePaywallWithoutPaidPlans() {
        val activity = ShopStart.home()
        ShopStart.open(activity)
        // Home's navigation takes no second request within 1.1 s of the shop's.
        AppStart.waitOutHomeGuard()
        AppStart.tap(activity, "Subscription")
        AppStart.waitFor(activity) { "Choose your plan" in it }
        val paywall = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SubscriptionScreenViewModel>().single()
        // Unpaid: the plans come only from the store's product details, and no store answers.
        assertEquals(emptyList<Any>(), paywall.items)

        AppStart.tap(activity, "EULA")
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.endsWith("/eula/"))
    }
}
