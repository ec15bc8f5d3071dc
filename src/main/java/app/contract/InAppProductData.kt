/*
 * Names a one-time product by its productId alone, as a ProductIdentifier.
 */
package app.contract

data class InAppProductData(override val productId: String) : ProductIdentifier
