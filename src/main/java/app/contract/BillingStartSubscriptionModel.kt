package app.contract

/**
 * Предназначена для представления данных, необходимых для инициации покупки подписки на уровне Billing.
 * Содержит productId и basePlanId.
 */
data class BillingStartSubscriptionModel(override val productId: String, val basePlanId: String) : ProductParams {
    /**
     * The key ignores basePlanId, so two plans of one product share a key.
     */
    override fun getKey(): String = productId
}
