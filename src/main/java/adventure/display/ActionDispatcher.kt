/*
 * Turns a fixed integer chosen at construction into one behaviour against the scene view model.
 * invoke reads a state value for index 0 (hint visibility) or 2 (scene state). Every other index
 * runs a side effect through runAction and returns Unit, so a caller that expects a value must use
 * 0 or 2. runAction groups indexes that share an effect, and any index it does not list, such as
 * 23 or a negative one, falls through to cancelling.
 */
package adventure.display

import alert.AlertType
import alert.OfferEvent
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.help.ShareAction
import app.navigation2.ForLogInReward
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.navigation2.StoreScreenDestination
import app.quiz.ui.RouteWithArguments
import app.scene.state.PreferenceUpdate
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * ActionDispatcher
 *
 * Callbacks handed to the scene UI. [index] selects which value is read
 * or which action is run on the view model.
 */
internal class ActionDispatcher(
    private val viewModel: SceneDisplayViewModel,
    private val index: Int,
) : Function0<Any?> {
    /**
     * Returns the current snapshot of the chosen state at call time, not a stream of later
     * changes.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                viewModel.isHintVisible.value
            }

            2 -> {
                viewModel.sceneState.value
            }

            else -> {
                runAction()
                Unit
            }
        }

    private fun runAction() {
        when (index) {
            1 -> {
                viewModel.processCurrentSceneState()
            }

            // These six indexes all perform the same dismissal of the shared dialog state.
            3, 5, 6, 7, 8, 9 -> {
                viewModel.dialogState.dismiss()
            }

            4 -> {
                viewModel.finishSceneAndNavigate()
            }

            10 -> {
                viewModel.viewModelScope.launch(block = OfferStatusCheck(viewModel))
            }

            11, 12, 13 -> {
                viewModel.closeScene()
            }

            14 -> {
                // launch returns at once, so the offer dialog flag is set before the status check
                // has run, unlike index 10, which only launches the check.
                viewModel.viewModelScope.launch(block = OfferStatusCheck(viewModel))
                viewModel.isOfferDialogShown.value = true
            }

            15 -> {
                // -1 when there is no current scenario
                val sceneId = viewModel.currentScenario()?.sceneData?.sceneId ?: -1
                val route = RouteWithArguments(ProfileScreenDestination, ProfileScreenArgs(ForLogInReward(sceneId)), 23)
                // tryEmit does not suspend, and its Boolean result is not checked here or in the
                // other emits below.
                viewModel.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(route))
            }

            16 -> {
                viewModel.analyticsRepository.logger.log(AnalyticsEvent.login_reward_closed)
                viewModel.loginRewardDialog.dismiss()
            }

            17 -> {
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.PURCHASE_REWARD))
            }

            18 -> {
                viewModel.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(StoreScreenDestination))
            }

            19 -> {
                viewModel.analyticsRepository.logger.log(AnalyticsEvent.rate_alert_closed)
                val rateAlertManager = viewModel.rateAlertManager
                // Remember when the rate alert was closed
                val timeInMillis = Calendar.getInstance().timeInMillis
                rateAlertManager.preferences.dataStore.update(PreferenceUpdate(2, timeInMillis))
            }

            20 -> {
                viewModel.shareDialog.dismiss()
                (viewModel.shareHandler as ShareAction).setSharing(false)
                viewModel.analyticsRepository.logger.log(AnalyticsEvent.share_succeed)
            }

            21 -> {
                viewModel.shareDialog.dismiss()
            }

            22, 24 -> {
                viewModel.confirmAction.trigger()
            }

            else -> {
                // Reached by 23, by 25 and above, and by negative indexes.
                viewModel.cancelAction.trigger()
            }
        }
    }
}
