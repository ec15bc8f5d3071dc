package com.prinolix.ed.shop.subscribe

// Subscription paywall (P3): from the start the player goes home, and the shop's Subscription button's action
// (NavigateToDestinationAction(subscriptionScreen) on the home graph's channel) opens the paywall with the
// SubscriptionScreenViewModel the app's factory builds. Billing stays unpaid: no store answers, so no plan is offered.
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.settle
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val activity = AppStart.toLanguages()
        settle()
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen))
        settle()
        assertTrue(AppStart.viewModels(activity.viewModelStore).none { it is SubscriptionScreenViewModel })

        // What the shop's Subscription button emits (ShopScreenViewModel, SubscriptionsButtonClickEvent).
        component.lazySpeaker.get().emit(NavigateToDestinationAction(ScreenRoutes.subscriptionScreen))
        settle()

        val paywall = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SubscriptionScreenViewModel>().single()
        // Unpaid: the plans come only from the store's product details, and no store answers.
        assertEquals(emptyList<Any>(), paywall.items)
    }
}
