package app.home.tasks

import alert.AlertType
import alert.StandardAlert
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.home.HomeScreenViewModel

/**
 * Claims the reward and shows an alert for failure. Any other result shows nothing.
 */
suspend fun HomeScreenViewModel.fetchRewardStatus(
    rewardType: Int,
    streakCount: Int,
    rewardTitle: String,
) {
    // The claimer (PromotionRefresher) drops the cached promotion after a successful claim.
    when (val result = soundPlayer.refreshPromotion(rewardType, streakCount, rewardTitle)) {
        is RemoteErrorResult -> {
            // A failed claim queues a dismissible alert.
            appForegroundService.alerts.tryEmit(
                StandardAlert(
                    alertType = AlertType.DISMISSIBLE_UNKNOWN,
                    positiveAction = {},
                    dismissible = true,
                )
            )
        }

        // The alert host closed the daily reward on the tap; the server has paid the day.
        is RemoteSuccessResult -> {}

        else -> {}
    }
}
