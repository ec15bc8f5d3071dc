/*
 * Subscription model for a yearly plan, whose status must not be null.
 */
package app.billing

data class YearSubscription(
    override val subscriptionStatus: SubscriptionStatus,
) : SubscriptionModel
