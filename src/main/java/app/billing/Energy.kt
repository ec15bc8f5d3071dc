/*
 * In-app product that carries a count of energy and its price text.
 */
package app.billing

data class Energy(
    override val productData: InAppProductData,
    val price: String,
    val count: Int,
) : ProductModel
