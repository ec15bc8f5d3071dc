/*
 * Subscription entry kind with a product ID, a base plan ID and optional trial days.
 */
package app.billing

data class SubscriptionProductData(
    override val productId: String,
    val trialDays: Int?,
    val basePlanId: String,
) : EntryKind
