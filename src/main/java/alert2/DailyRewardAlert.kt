/*
 * Daily reward alert state with reward data and one button; its type defaults to DAILY_REWARD.
 */
package alert2

import alert.AlertType
import app.calendar.DailyRewardAlertData

data class DailyRewardAlert(
    override val alert: AlertType = AlertType.DAILY_REWARD,
    override val dismissible: Boolean,
    val data: DailyRewardAlertData,
    val getButton: AlertButton,
) : ActionState
