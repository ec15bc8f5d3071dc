package services

import app.calendar.VipPackage
import app.energy2.CoinsExchangedTracker
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import vip.BelroVioRepository

/**
 * The shop's purchases. Energy is bought with coins through CoinsExchangedTracker, which casts
 * the four holders back to their types: [coinsHolder] a CoinsRepositoryHolder over the exchange
 * repository, [sceneState] an AdventureStateChecker, [screenLogger] a ScreenViewLogger and
 * [energyController] the EnergyController. VIP packages are bought with tokens through
 * [vipRepository]. Every result is also sent on [purchaseResults].
 */
class ShopPurchaseService(
    override val coinsHolder: Any,
    override val sceneState: Any,
    override val screenLogger: Any,
    override val energyController: Any,
    private val vipRepository: BelroVioRepository,
) : PurchaseService {

    private val results = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    override fun purchaseResults(): Flow<Any?> = results.asSharedFlow()

    // quantity is the number of energy units; the exchange logs coins_exchanged on success.
    override suspend fun buyEnergy(quantity: Int) {
        results.emit(CoinsExchangedTracker(this, quantity).track())
    }

    override suspend fun buy(product: VipPackage): Result {
        val result = vipRepository.syncProducts(product)
        results.emit(result)
        return result
    }
}
