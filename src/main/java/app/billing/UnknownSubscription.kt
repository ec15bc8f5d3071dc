/*
 * Subscription model of unknown type, whose status is null when none is given.
 */
package app.billing

data class UnknownSubscription(
    override val subscriptionStatus: SubscriptionStatus? = null,
) : SubscriptionModel
