package app.promotion

import app.result.Result

/**
 * Claims one day's reward of a daily-reward promotion.
 */
internal interface PromotionRewardClaimer {
    suspend fun claimPromotionReward(day: Int, slot: Int, promotionName: String): Result
}
