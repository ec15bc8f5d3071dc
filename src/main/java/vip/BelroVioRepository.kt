/*
 * Buys VIP packages through the purchase handler and keeps a local store of products, while a
 * background coroutine mirrors the latest token amount into a state flow. When the answer is out
 * of sync, the server's product list is saved and the caller is told to update and retry. On
 * success, a tokens-exchange analytics event is logged. loadVipPackages then reads the saved
 * products back as VipPackage values.
 */
package vip

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics2.ScreenViewLogger
import app.calendar.VipPackage
import app.energy4.EnergyFlowProvider
import app.result.Outcomes
import app.result.RemoteErrorResult
import app.result.Result
import app.result.ShouldUpdateAndRetryError
import app.belrovio.BelroVioInserter
import vip2.VipPurchaseHandler
import com.prinolix.ed.database.vip.model.BelroVioEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.vip.DefaultError
import network.vip.SuccessResponse
import network.vip.UnSyncError
import network.vip.BelroVioNetwork

class BelroVioRepository(
    private val remoteSource: EnergyFlowProvider,
    private val localSource: VipPurchaseHandler,
    private val mapper: BelroVioInserter,
    private val belroVioSyncer: ScreenViewLogger,
    ioDispatcher: CoroutineDispatcher,
) : BelroVioRepositoryInterface, schedule.ScheduleRepository {
    /**
     * Latest tokensAmount seen on the energy flow; starts at 0 and keeps its previous value when
     * an event or its amount is null.
     */
    val counter: MutableStateFlow<Int>

    init {
        val scope = CoroutineScope(ioDispatcher)
        counter = MutableStateFlow(0)
        scope.launch {
            remoteSource.getEnergyFlow().collect { event -> event?.tokensAmount?.let { counter.value = it } }
        }
    }

    override suspend fun syncProducts(vipPackage: VipPackage): Result {
        // The arguments are positional, so their order must match the BelroVioNetwork
        // constructor.
        val trackingParams = BelroVioNetwork(
            vipPackage.packageId,
            vipPackage.price,
            vipPackage.duration,
            vipPackage.name,
        )
        // Each response kind maps to one Result, and any answer other than the three handled kinds
        // becomes a generic failure.
        return when (val response = localSource.purchaseVip(trackingParams)) {
            is UnSyncError -> {
                // Stores the products sent with the out-of-sync answer, which loadVipPackages
                // later reads back.
                mapper.insertAll(
                    ArrayList(response.products.map {
                        BelroVioEntity(
                            id = it.productId,
                            price = it.price,
                            duration = it.duration,
                            name = it.name,
                        )
                    })
                )
                RemoteErrorResult(ShouldUpdateAndRetryError())
            }
            // Matched by equality with the singleton instance rather than by type.
            SuccessResponse.INSTANCE -> {
                belroVioSyncer.eventService.log(
                    AnalyticsEvent.tokens_exchaged,
                    AnalyticsParam.PackageName to vipPackage.name,
                )
                Outcomes.success()
            }
            is DefaultError -> RemoteErrorResult(response.error)
            else -> Outcomes.failure()
        }
    }

    // No endpoint lists the VIP products: the stored list is the one the server sent with its
    // last UnSyncError answer (syncProducts), so opening the shop has nothing to fetch.
    override suspend fun refresh() {}

    // The shop's VIP packages: the stored products.
    override suspend fun loadVipPackages(): List<VipPackage> =
        mapper.loadAll().map { VipPackage(packageId = it.id, duration = it.duration, price = it.price, name = it.name) }
}
