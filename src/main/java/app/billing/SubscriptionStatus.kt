package app.billing

/**
 * Store status of a subscription; each carries the date that matters for it.
 */
sealed interface SubscriptionStatus
