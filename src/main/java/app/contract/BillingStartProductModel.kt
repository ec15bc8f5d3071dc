package app.contract

data class BillingStartProductModel(val productId: String) : KeyedItem {
    /**
     * Keyed by productId, so two models with one productId share a key.
     */
    override fun getKey(): String = productId
}
