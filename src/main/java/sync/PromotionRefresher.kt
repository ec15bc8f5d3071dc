package sync

import app.config.AppConfig
import promotions.PromotionNetworkRepository
import app.result.RemoteSuccessResult
import app.result.Result

class PromotionRefresher(
    val promotionNetworkRepository: PromotionNetworkRepository,
    val runtimeCacheService: AppConfig,
) {
    suspend fun refreshPromotion(
        productType: Int,
        adRequest: Int,
        adRewardCode: String,
    ): Result {
        // Passes adRequest before productType, the reverse of this method's own parameter order.
        val rewardResult = promotionNetworkRepository.claimPromotionReward(
            adRequest,
            productType,
            adRewardCode,
        )
        if (rewardResult is RemoteSuccessResult) {
            // Drop the cached daily reward promotion after a successful claim (AppConfig.settings
            // holds it; VipSyncer fills it).
            runtimeCacheService.settings = null
        }
        // The claim result is returned unchanged; on failure the cached promotion is kept.
        return rewardResult
    }
}
