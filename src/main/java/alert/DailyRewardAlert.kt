/*
 * Daily-reward alert pairing reward data with one positive callback; not dismissible unless set.
 */
package alert

import app.calendar.DailyRewardAlertData

data class DailyRewardAlert(
    val alertType: AlertType = AlertType.DAILY_REWARD,
    val data: DailyRewardAlertData,
    val positiveAction: () -> Unit,
    val dismissible: Boolean = false,
) : Alert
