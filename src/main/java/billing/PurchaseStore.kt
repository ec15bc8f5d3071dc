package billing

import kotlinx.coroutines.flow.Flow

// Emits whenever the stored purchases change, so the shop reloads its items.
interface PurchaseStore {
    fun changes(): Flow<Any?>

    // The coin packs on sale (ProductListLoader fills the shop's coin list from them).
    suspend fun loadOwnedItems(): List<app.billing.Coins>
}
