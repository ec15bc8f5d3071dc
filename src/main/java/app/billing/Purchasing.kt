/*
 * Progress state that holds the product model being purchased.
 */
package app.billing

data class Purchasing(
    val productModel: ProductModel,
) : ProgressState
