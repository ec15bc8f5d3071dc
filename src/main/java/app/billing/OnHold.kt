/*
 * Subscription status for an on-hold plan, with an optional cancel date.
 */
package app.billing

data class OnHold(val cancelDate: Long?) : SubscriptionStatus
