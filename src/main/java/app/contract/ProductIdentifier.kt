package app.contract

/**
 * A store product named by its productId.
 */
interface ProductIdentifier {
    val productId: String
}
