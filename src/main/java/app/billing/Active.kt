/*
 * Subscription status for an active plan, with an optional renewal date.
 */
package app.billing

data class Active(val renewDate: Long?) : SubscriptionStatus
