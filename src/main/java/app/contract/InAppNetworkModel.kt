/*
 * Lists an in-app product with its id as title and its price as description.
 */
package app.contract

data class InAppNetworkModel(
    val productId: String,
    val price: String
) : TitledItem {
    override fun getTitle(): String = productId
    override fun getDescription(): String = price
}
