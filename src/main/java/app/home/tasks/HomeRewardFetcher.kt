package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import overlays.DismissibleOverlay
import overlays.OverlayType
import overlays.TypedOverlay
import results.ClaimFailure
import results.ClaimSuccess

/**
 * Claims the reward and shows an overlay for failure or success. Any other result shows nothing.
 */
suspend fun HomeScreenViewModel.fetchRewardStatus(
    rewardType: Int,
    streakCount: Int,
    rewardTitle: String,
) {
    when (val result = rewardClaimer.claim(rewardType, streakCount, rewardTitle)) {
        is ClaimFailure -> {
            // A failed claim queues a dismissible overlay whose next action is click 0, which
            // shows the daily reward overlay directly.
            overlayManager.queue.push(
                DismissibleOverlay(
                    endAction = OverlayType.DISMISSIBLE_UNKNOWN,
                    nextAction = createClick(0)
                )
            )
        }

        is ClaimSuccess -> {
            overlayManager.show(
                TypedOverlay(
                    endAction = OverlayType.DAILY_REWARD,
                )
            )
        }

        else -> {}
    }
}
