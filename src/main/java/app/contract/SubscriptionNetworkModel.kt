package app.contract

/**
 * Предназначена для представления информации о подписке, полученной из сетевого API.
 */
data class SubscriptionNetworkModel(
    val productId: String,
    val price: String,
    val trialDays: Int?,
    val period: SubscriptionPeriod,
    val basePlanId: String
) : TitledItem {
    /**
     * Title and description reuse productId and price; trialDays, period and basePlanId are not
     * exposed.
     */
    override fun getTitle(): String = productId
    override fun getDescription(): String = price
}
