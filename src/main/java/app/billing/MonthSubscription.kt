/*
 * Subscription model for a monthly plan, whose status must not be null.
 */
package app.billing

data class MonthSubscription(
    override val subscriptionStatus: SubscriptionStatus,
) : SubscriptionModel
