package app.billing

/**
 * Store identity of a product: an in-app product or a subscription base plan.
 */
sealed interface EntryKind {
    val productId: String
}
