/*
 * Subscription status for a grace period, with an optional cancel date.
 */
package app.billing

data class GracePeriod(val cancelDate: Long?) : SubscriptionStatus
