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
        val appInfoResult = energyAppInfoRepository.fetchEnergyAppInfo()
        if (appInfoResult !is RemoteSuccessResult) {
            // A failed fetch returns as is, so neither the products nor the promotion cache
            // change.
            return appInfoResult
        }

        // Unchecked cast; a success carrying any other data type throws ClassCastException.
        val appInfoResponse = appInfoResult.data as EnergyAppInfoResponseModel

        // 1. Save the VIP products to the database.
        vipDatabaseRepository.insertAll(
            appInfoResponse.products.map {
                BelroVioEntity(
                    productId = it.productId,
                    amount = it.amount,
                    bonus = it.bonus,
                    duration = it.duration,
                )
            },
        )

        // 2. Find the promotion matching each active daily reward and cache it.
        val promotions = appInfoResponse.dailyRewardPromotion
        val activeInfos = appInfoResponse.dailyRewardInfo.filter { it.isActive }

        // Each match overwrites the cache, so the last matching active entry wins. With no match,
        // any earlier cached promotion stays.
        activeInfos.forEach { activeInfo ->
            val match = promotions.find { it.promotionId == activeInfo.promotionId }
            if (match != null) {
                runtimeCacheService.dailyRewardPromotionCache = DailyRewardPromotionCacheData(
                    match.promotionId,
                    activeInfo.lastClaimedDay,
                    match.promotionName,
                    match.rewards.map {
                        RewardEntry(
                            type = it.type,
                            amount = it.amount,
                        )
                    },
                )
            }
        }

        // Returns the fetch result; the insert has no effect on it.
        return appInfoResult
    }
}
