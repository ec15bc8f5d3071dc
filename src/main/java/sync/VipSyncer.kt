/*
 * Fetches energy app info and, on success, writes its VIP products to the database, then caches a
 * daily reward promotion in AppConfig.settings; either way it returns the fetch result itself.
 */
package sync

import app.config.AppConfig
import app.result.RemoteSuccessResult
import app.result.Result
import app.belrovio.BelroVioInserter
import com.prinolix.ed.database.vip.model.BelroVioEntity
import energy.info.EnergyAppInfoResponseModel
import energy.info2.EnergyInfoRepository
import rewards.DailyRewardPromotionCacheData
import rewards.RewardEntry

class VipSyncer(
    val energyAppInfoRepository: EnergyInfoRepository,
    val vipDatabaseRepository: BelroVioInserter,
    val runtimeCacheService: AppConfig,
) {
    suspend fun syncVipProducts(): Result {
        val appInfoResult = energyAppInfoRepository.energyAppInfoRequestHandler.fetchEnergyInfo()
        // Any non-success result goes back unchanged, so nothing is written or cached.
        if (appInfoResult !is RemoteSuccessResult) {
            return appInfoResult
        }

        // The cast expects a success to carry an EnergyAppInfoResponseModel; any other data makes
        // it throw.
        val appInfoResponse = appInfoResult.data as EnergyAppInfoResponseModel

        // 1. Save the VIP products to the database.
        vipDatabaseRepository.insertAll(
            ArrayList(appInfoResponse.products.map {
                BelroVioEntity(
                    id = it.productId,
                    price = it.price,
                    name = it.name,
                    duration = it.duration,
                )
            }),
        )

        // 2. Find the promotion matching each active daily reward and cache it.
        val promotions = appInfoResponse.dailyRewardPromotion
        // Only infos with needToNotify set are considered; if there are none, settings is left as
        // it was.
        val activeInfos = appInfoResponse.dailyRewardInfo.filter { it.needToNotify }

        activeInfos.forEach { activeInfo ->
            val match = promotions.find { it.promotionId == activeInfo.promotionId }
            if (match != null) {
                // Each match overwrites settings, so with several matching infos the last one
                // wins; an info without a matching promotion leaves the cache unchanged.
                runtimeCacheService.settings = DailyRewardPromotionCacheData(
                    match.promotionId,
                    currentDay = activeInfo.currentDay,
                    promotionName = match.name,
                    daysData = match.rewards.map {
                        RewardEntry(
                            type = it.day,
                            amount = it.reward,
                        )
                    },
                )
            }
        }

        return appInfoResult
    }
}
