/*
 * Subscription status for a paused plan, with an optional pause date.
 */
package app.billing

data class Paused(val pausedDate: Long?) : SubscriptionStatus
