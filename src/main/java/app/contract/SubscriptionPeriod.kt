package app.contract

/**
 * Billing period of a subscription base plan, read from the store's ISO period ("P1M", "P1Y").
 */
enum class SubscriptionPeriod {
    Month,
    Year,
    Unknown,
}
