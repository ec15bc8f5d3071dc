/*
 * Holds a daily reward promotion's id, name, current day and per-day data.
 */
package rewards

data class DailyRewardPromotionCacheData(
    val promotionId: Int,
    val daysData: List<Any?>,
    val promotionName: String,
    val currentDay: Int
)
