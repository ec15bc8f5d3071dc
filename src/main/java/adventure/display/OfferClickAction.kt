/*
 * Handles banner and dialog clicks through one callable object whose integer code picks the step.
 * Instances are passed as plain () -> Unit callbacks, both to banner entries from
 * BuildSceneListTask and to showSceneQuitDialog, and codes 1, 3 and 8 wrap a follow-up instance.
 * Every path reports back through the view model's dialogs, analytics or alert stream.
 */
package adventure.display

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import alert.AlertType
import alert.NoneEvent
import alert.OfferEvent
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.launch

internal class OfferClickAction(
    private val viewModel: SceneDisplayViewModel,
    private val accepted: Boolean,
    private val action: Int,
) : () -> Unit {

    /**
     * Lets an instance be used wherever a function value is expected.
     */
    override fun invoke() = run()

    // Codes 1, 3, 8 and any other unlisted code first ask to quit the scene, then run 0, 2, 7 or 9.
    fun run() {
        when (action) {
            // Codes 0 and 7 take the same steps: the accepted flag chooses the battery or the
            // alternate dialog, then an EXCHANGE_OFFER event is emitted.
            0 -> {
                if (accepted) {
                    viewModel.showBatteryDialog()
                } else {
                    viewModel.showAlternateDialog()
                }
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.EXCHANGE_OFFER))
            }

            // Hands the dialog a code-0 action with the same accepted flag as the step to run from
            // it.
            1 ->
                viewModel.showSceneQuitDialog(
                    OfferClickAction(
                        viewModel,
                        accepted,
                        0
                    )
                )

            2 -> {
                if (accepted) {
                    viewModel.showBatteryDialog()
                } else {
                    viewModel.showAlternateDialog()
                }
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.ENERGY_OFFER))
            }

            3 ->
                viewModel.showSceneQuitDialog(
                    OfferClickAction(
                        viewModel,
                        accepted,
                        2
                    )
                )

            // Codes 4 and 5 are the dismiss codes of in-app and subscription banner entries. Both
            // log the close with the scene's contentId, or "-1" when there is no current scene or
            // content id, then show the energy prompt and clear the alert with NoneEvent.
            4 -> {
                viewModel.analyticsService.eventService.log(
                    AnalyticsEvent.trial_offer_practice_close,
                    AnalyticsParam.SceneId to (viewModel.currentSceneData?.specState?.contentId
                        ?: -1).toString()
                )
                viewModel.showEnergyPrompt(accepted)
                viewModel.appForegroundService.alerts.tryEmit(NoneEvent)
            }

            5 -> {
                viewModel.analyticsService.eventService.log(
                    AnalyticsEvent.trial_offer_practice_close,
                    AnalyticsParam.SceneId to (viewModel.currentSceneData?.specState?.contentId
                        ?: -1).toString()
                )
                viewModel.showEnergyPrompt(accepted)
                viewModel.appForegroundService.alerts.tryEmit(NoneEvent)
            }

            // Emits the subscription offer at once, then builds the banner in viewModelScope
            // because loading the products suspends; the launched job ends with the view model's
            // scope.
            6 -> {
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.SUBSCRIPTION_OFFER))
                viewModel.viewModelScope.launch {
                    BuildSceneListTask(viewModel, accepted).run()
                }
            }

            7 -> {
                if (accepted) {
                    viewModel.showBatteryDialog()
                } else {
                    viewModel.showAlternateDialog()
                }
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.EXCHANGE_OFFER))
            }

            8 ->
                viewModel.showSceneQuitDialog(
                    OfferClickAction(
                        viewModel,
                        accepted,
                        7
                    )
                )

            // Logs ad_reward_close, then follows code 2's dialog choice and ENERGY_OFFER event.
            9 -> {
                viewModel.analyticsService.eventService.log(
                    AnalyticsEvent.ad_reward_close,
                    AnalyticsParam.SceneId to (viewModel.currentSceneData?.specState?.contentId
                        ?: -1).toString()
                )
                if (accepted) {
                    viewModel.showBatteryDialog()
                } else {
                    viewModel.showAlternateDialog()
                }
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.ENERGY_OFFER))
            }

            else -> viewModel.showSceneQuitDialog(
                OfferClickAction(
                    viewModel,
                    accepted,
                    9
                )
            )

        }
    }

}
