/*
 * Carries a promotion's id, name, current day and per-day entries.
 */
package app.calendar

data class DailyRewardAlertData(
    val promotionId: Int,
    val currentDay: Int,
    val promotionName: String,
    val daysData: List<DayData>
)
