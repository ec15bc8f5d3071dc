package app.billing

/**
 * Each list is nullable, so null and empty are separate cases to handle.
 */
data class ProductsListModel(
    val coins: List<ProductModel>?,
    val energy: List<ProductModel>?,
    val advancedBattery: List<ProductModel>?,
)
