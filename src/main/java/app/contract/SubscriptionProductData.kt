/*
 * Names a subscription product by its productId plus the basePlanId it uses.
 */
package app.contract

data class SubscriptionProductData(override val productId: String, val basePlanId: String) : ProductIdentifier
