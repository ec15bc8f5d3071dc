/*
 * Names a one-time product to buy, keyed by its productId.
 */
package app.contract

data class BillingStartProductModel(override val productId: String) : ProductParams {
    override fun getKey(): String = productId
}
