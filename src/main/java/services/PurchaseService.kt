package services

import app.calendar.VipPackage
import kotlinx.coroutines.flow.Flow

// The shop's purchases: energy for coins, VIP packages, and the stream of their results. The
// holders are read by CoinsExchangedTracker, which casts each to its concrete type.
interface PurchaseService {
    val coinsHolder: Any
    val sceneState: Any
    val screenLogger: Any
    val energyController: Any

    fun purchaseResults(): Flow<Any?>

    suspend fun buyEnergy(quantity: Int)

    suspend fun buy(product: VipPackage): app.result.Result
}
