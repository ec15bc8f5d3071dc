package app.billing

/**
 * A subscription plan (monthly, yearly or unknown) with its store status.
 */
sealed interface SubscriptionModel {
    val subscriptionStatus: SubscriptionStatus?
}
