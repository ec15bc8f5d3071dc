/*
 * Holds one coin offer: its product model plus the image, texts, price and display flags.
 */
package app.events

import app.billing.ProductModel

data class CoinsModel(
    val productModel: ProductModel,
    val image: Int,
    val text: String,
    val coins: String,
    val price: String,
    val productId: String,
    val haveHighValue: Boolean,
    val haveCrown: Boolean,
)
