/*
 * Coin pack product with its price text, coin count, display order, image, text key and badge
 * flags.
 */
package app.billing

data class Coins(
    override val productData: InAppProductData,
    val price: String,
    val coins: Int,
    val imageType: ImageType,
    val textKey: String,
    val order: Int,
    val haveHighValue: Boolean,
    val haveCrown: Boolean,
) : ProductModel
