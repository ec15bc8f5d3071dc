/*
 * Entry kind for in-app products, identified by a product ID alone.
 */
package app.billing

data class InAppProductData(
    override val productId: String,
) : EntryKind
