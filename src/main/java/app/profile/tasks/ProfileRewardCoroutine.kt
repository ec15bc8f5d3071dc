/*
 * Asks progressService for progress on productId, using the purchase's reward type to set the
 * premium flag, then handles the result. Unauthorized errors clear the session and restart from
 * StartRoute, network errors show a message, and other errors retry through rewardUseCase. On
 * success, a premium reward raises an alert and logs an analytics event.
 */
package app.profile.tasks

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.prinolix.ed.profile.ProfileScreenViewModel
import domain.Failure
import domain.NoInternetError
import domain.Success
import domain.UnauthorizedError
import navigation.Purchase
import navigation.RewardAds
import navigation.StartRoute
import navigation.decodeArguments
import alert.AlertType
import alerts.RewardAlert

/**
 * Updates the progress for [productId] and grants the login reward on success.
 */
class ProfileRewardCoroutine(
    private val viewModel: ProfileScreenViewModel,
    private val productId: String,
    private val purchase: Purchase,
) {

    suspend fun run(): Unit = viewModel.run {
        // Only RewardAds.Premium counts as premium, and any other reward type sends false.
        val premium = purchase.rewardAds is RewardAds.Premium
        when (val fold = progressService.progress(
            productId = productId,
            isPremiumUser = premium,
        )) {
            is Failure -> when (fold.error) {
                is UnauthorizedError -> {
                    // the session is no longer valid: clear it and start over
                    sessionManager.clearSession()
                    navigator.events.tryEmit(StartRoute)
                }

                is NoInternetError -> showNoInternetError()
                else -> showUnknownErrorWithRetry { rewardUseCase(productId) }
            }
            is Success -> {
                // The success branch reads the reward type again from the saved navigation
                // arguments rather than from the purchase passed to the constructor, so the two
                // may differ.
                val args = savedStateHandle.decodeArguments<Purchase>()
                when (val rewardAds = args.rewardAds) {
                    is RewardAds.Premium -> {
                        alertState.events.tryEmit(
                            RewardAlert(AlertType.PURCHASE_REWARD, ProfileActions(viewModel, 3))
                        )
                        // The current view count is logged together with the scene id, both as
                        // strings.
                        val viewCount = loginRewardCounter.viewCount()
                        analytics.tracker.logEvent(
                            AnalyticsEvent.login_reward_used,
                            AnalyticsParam.SceneId to rewardAds.sceneId.toString(),
                            AnalyticsParam.ViewCounts to viewCount.toString(),
                        )
                    }

                    RewardAds.None -> Unit
                }
            }
        }
        // Loading is cleared after every branch, failures included.
        isLoading.value = false
    }

}
