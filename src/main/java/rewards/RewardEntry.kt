package rewards

/**
 * One day of a cached daily reward promotion: VipSyncer keeps each promotion reward's day as
 * [type] and its reward as [amount] in DailyRewardPromotionCacheData.daysData.
 */
data class RewardEntry(
    val type: Int,
    val amount: Int,
)
