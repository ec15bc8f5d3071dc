/*
 * Waits for the first premium status that PremiumStatusPredicate accepts and counts the show. If
 * the annual subscription passes the eligibility checks, it emits a SubscriptionBanner alert to
 * the foreground service. The alert carries home callbacks, a purchase action for the product, the
 * offer timer, the product id and any discount.
 */
package app.home.tasks

import alert.SubscriptionBanner
import alert.SubscriptionBannerEvent
import billing.DiscountedPricing
import callbacks.ViewModelAction
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.flow.first
import preferences.Tier

suspend fun subscriptionBannerTask(model: HomeScreenViewModel) {
    // first suspends until a status matches the predicate, so nothing below runs before then.
    model.premiumStatusSource.statusFlow().first(PremiumStatusPredicate(null))
    model.bannerShowCounter.increment()
    val eligibility = model.subscriptionBannerEligibility
    // The banner is offered on every second show to adult users who ran out of energy.
    val product = eligibility.billing.annualSubscription()?.takeIf {
        // A stored count of 4 passes the even check and 3 fails it, and a missing key reads as 0
        // and passes.
        eligibility.preferences.store.prefs().getInt("subscription_banner_show_times", 0) % 2 == 0 &&
            eligibility.preferences.store.prefs().getBoolean("was_energy_fully_wasted", false) &&
            eligibility.energy.current().isEnabled() &&
            eligibility.preferences.tier() == Tier.ADULT &&
            !eligibility.premium.isActive()
    }

    if (product != null) {
        val timer = model.offerTimer.remaining()
        val productId = product.productId
        val pricing = product.pricing
        // Pricing without a discount puts a null discount into the event.
        val discount = if (pricing is DiscountedPricing) pricing.discount else null
        val events = listOf(
            SubscriptionBannerEvent(
                null,
                HomeCallbacks(model, 7),
                ViewModelAction(model, 26, product),
                timer,
                HomeCallbacks(model, 8),
                HomeCallbacks(model, 9),
                productId,
                discount,
                17,
            )
        )
        model.appForegroundService.alerts.tryEmit(SubscriptionBanner(events))
    }
}
