/*
 * Product model that pairs entry data with a price string and a PricePeriod.
 */
package app.billing

data class AdvancedBattery(
    override val productData: EntryKind,
    val price: String,
    val period: PricePeriod,
) : ProductModel
