/*
 * Subscription status for a canceled plan, with an optional expiry date.
 */
package app.billing

data class Canceled(val expireDate: Long?) : SubscriptionStatus
