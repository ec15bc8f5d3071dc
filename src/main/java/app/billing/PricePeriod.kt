package app.billing

/**
 * Billing period of a price; in-app products have none and get UNKNOWN.
 */
enum class PricePeriod {
    MONTH,
    YEAR,
    UNKNOWN,
}
