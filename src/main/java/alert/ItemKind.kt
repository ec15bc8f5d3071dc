package alert

/**
 * Period of the subscription a banner offers.
 */
enum class ItemKind {
    UNKNOWN,
    MONTH,
    YEAR,
}
