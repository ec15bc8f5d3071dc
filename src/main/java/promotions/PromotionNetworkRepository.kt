package promotions

import app.result.Result

/**
 * The promotion (daily reward) gateway as the view models and PromotionRefresher take it: claims
 * one day's reward of a daily-reward promotion. DailyRewardClaimer implements it.
 */
interface PromotionNetworkRepository {
    suspend fun claimPromotionReward(day: Int, slot: Int, promotionName: String): Result
}
