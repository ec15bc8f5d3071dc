package billing

import app.billing.ProductModel
import kotlinx.coroutines.flow.Flow

// The shop's store of products: refreshed on demand, starts a purchase and reports every result.
interface BillingRepository {
    suspend fun refresh()

    fun purchase(productModel: ProductModel)

    fun purchaseResults(): Flow<Any?>

    // The settings screen's restore: the user's purchases, or the error that stopped the query.
    suspend fun queryPurchases(): app.result.Result
}
