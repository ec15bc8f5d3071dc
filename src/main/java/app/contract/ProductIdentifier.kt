package app.contract

/**
 * A store product named by its productId.
 */
sealed interface ProductIdentifier {
    val productId: String
}
