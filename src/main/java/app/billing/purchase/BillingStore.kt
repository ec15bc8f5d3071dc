package app.billing.purchase

import app.billing.AdvancedBattery
import app.billing.Coins
import app.billing.ProductsListModel
import app.result.Result

/**
 * The app's side of the payment provider: the product catalog with store prices, purchase
 * results and restoring earlier purchases.
 */
interface BillingStore {
    suspend fun loadProducts(): List<AdvancedBattery>

    suspend fun loadOwnedItems(): List<Coins>

    suspend fun fetchProductCatalog(): ProductsListModel?

    suspend fun onPurchaseResult(result: Result)

    suspend fun restorePurchases(): Result
}
