/*
 * Maps an integer click code to a deferred home-screen action: each branch returns a lambda that,
 * when invoked, queues an overlay, runs a task or requests navigation. Codes chain into each
 * other. The quest overlay from code 1 receives code 5's action as its retry. The status overlay
 * built by code 5 receives code 6's action. Any code not listed opens the privacy screen.
 */
package app.home.tasks

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.prinolix.ed.home.HomeScreenViewModel
import navigation.HubParams
import navigation.HubScreen
import navigation.HubStart
import navigation.NavigationRequest
import navigation.RestoreParams
import navigation.RestoreScreen
import navigation.RestoreStart
import navigation.Screens
import navigation.StoryParams
import navigation.StoryScreen
import navigation.StoryStart
import numbers.toLongOrZero
import overlays.EmptyOverlay
import overlays.OverlayType
import overlays.QuestOverlay
import overlays.StatusDetails
import overlays.StatusOverlay
import overlays.TypedOverlay
import purchases.PurchaseEvent
import targets.ScreenTarget

// Builds the home screen action selected by [click].
fun HomeScreenViewModel.createClick(click: Int): () -> Unit = when (click) {

    1 -> {
        {
            // The current quest is read when the lambda runs, not when it is built. With no
            // current quest or no id, nothing is queued.
            val id = (questRepository.store.currentQuest.value)?.id?.toInt()
            id?.let {
                // The retry action is built only when this lambda runs, so calling createClick(1)
                // does no work beyond returning the lambda.
                val retryClick = createClick(5)
                overlayManager.queue.push(
                    QuestOverlay(null, retryClick, it, 2131231116, 13)
                )
            }
        }
    }

    5 -> {
        {
            // When no status is pending, nothing happens. Otherwise the lambda reports a reached
            // goal, queues the status overlay and clears the pending status.
            val retry = pendingStatus.value
            retry?.let {
                // Reports a reached xp or coins goal before the status overlay is shown.
                val tracker = statusTracker
                val goal = retry.goal
                if (goal != null) {
                    val kind = goal.kind
                    if (kind != null) {
                        val statusId = retry.statusId
                        // Only goal kinds "xp" and "coins" are logged, and only when a current
                        // scene id exists. Any other kind, or a missing goal or kind, skips
                        // logging but still shows the overlay.
                        if (kind == "xp") {
                            val sceneId = tracker.sceneSource.currentSceneId()
                            if (sceneId != null) {
                                tracker.analytics.logger.log(
                                    AnalyticsEvent.status_exp_reached,
                                    AnalyticsParam.StatusId to statusId.toString(),
                                    AnalyticsParam.SceneId to sceneId.toInt().toString(),
                                )
                            }
                        } else if (kind == "coins") {
                            val sceneId = tracker.sceneSource.currentSceneId()
                            if (sceneId != null) {
                                tracker.analytics.logger.log(
                                    AnalyticsEvent.status_coins_reached,
                                    AnalyticsParam.StatusId to statusId.toString(),
                                    AnalyticsParam.SceneId to sceneId.toInt().toString(),
                                )
                            }
                        }
                    }
                }

                val retryClick = createClick(6)
                // A missing choice, correct choice or scene id becomes an empty string. The goal
                // amount passes through toLongOrZero even when the goal itself is null.
                val data = StatusDetails(
                    choiceIdIfExpired = retry.choice?.id ?: "",
                    correctChoiceIdIfExpired = retry.correctChoice?.id ?: "",
                    sceneId = retry.sceneId ?: "",
                    intent = goal?.amount.toLongOrZero(),
                )
                overlayManager.queue.push(
                    StatusOverlay(
                        retryClick,
                        data = data
                    )
                )
                // The pending status is cleared after the push, so invoking the same action again
                // queues nothing until a new status arrives.
                pendingStatus.value = null
            }
        }
    }

    6 -> {
        { overlayManager.queue.push(TypedOverlay(OverlayType.STATUS)) }
    }

    7 -> {
        {
            overlayManager.queue.push(EmptyOverlay)
        }
    }

    8 -> {
        {
            refreshTask.run()
        }
    }

    9 -> {
        {
            reloadTask.run()
        }
    }

    10 -> {
        { overlayManager.queue.push(TypedOverlay(OverlayType.VIP_STATUS_END)) }
    }

    // Code 0 calls overlayManager.show directly instead of pushing onto the queue like the other
    // overlay codes.
    0 -> {
        {
            overlayManager.show(TypedOverlay(OverlayType.DAILY_REWARD))
        }
    }

    2 -> {
        {
            navigator.queue.push(
                NavigationRequest(
                    ScreenTarget(
                        StoryScreen,
                        StoryParams(
                            StoryStart
                        ),
                        5
                    )
                )
            )
        }
    }

    3 -> {
        {
            navigator.queue.push(
                NavigationRequest(
                    ScreenTarget(
                        HubScreen,
                        HubParams(
                            HubStart
                        ),
                        3
                    )
                )
            )
        }
    }

    4 -> {
        // Restore Purchase
        {
            // The restore event is logged before navigating. Unlike codes 2 and 3, this request
            // goes through rootNavigator and names the settings route as shownInRoot.
            purchaseAnalytics.tracker.track(PurchaseEvent.RESTORE)
            rootNavigator.navigate(
                NavigationRequest(
                    destination = ScreenTarget(
                        RestoreScreen,
                        RestoreParams(
                            RestoreStart
                        ),
                        6
                    ),
                    showNavigationIcon = true,
                    shownInRoot = Screens.settings.route
                )
            )
        }
    }

    else -> {
        {
            // Any code outside 0 to 10, including negatives, lands here.
            navigator.queue.push(
                NavigationRequest(
                    destination = Screens.privacy
                )
            )
        }
    }
}
