package app.contract

/**
 * What a purchase is started for: a one-time product or a subscription's base plan.
 */
sealed interface ProductParams : KeyedItem {
    val productId: String
}
