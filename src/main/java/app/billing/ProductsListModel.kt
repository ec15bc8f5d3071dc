/*
 * Groups the coin, energy and advanced battery products, and any of the lists may be null.
 */
package app.billing

data class ProductsListModel(
    val coins: List<Coins>?,
    val energy: List<Energy>?,
    val advancedBattery: List<AdvancedBattery>?,
)
