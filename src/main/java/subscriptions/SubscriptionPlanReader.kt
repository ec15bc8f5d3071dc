package subscriptions

import app.billing.purchase.BillingStore

/**
 * The subscription plans on offer, as the billing store loads them. The scene display and the
 * settings screens take one (AppComponent.subscriptionPlanReader); none of them reads it yet.
 */
class SubscriptionPlanReader(
    val billingStore: BillingStore,
)
