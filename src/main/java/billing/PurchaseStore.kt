package billing

import kotlinx.coroutines.flow.Flow

// Emits whenever the stored purchases change, so the shop reloads its items.
interface PurchaseStore {
    fun changes(): Flow<Any?>
}
