/*
 * Saves a theory frame's word by its id, through the image-service path or the progress-service
 * path depending on useImageService. It then clears the loading flag. A remote error raises a
 * dismissible alert whose action runs the notify action, while success runs onSuccess.
 */
package adventure.display

import alert.AlertType
import alert.StandardAlert
import analytics.AnalyticsEvent
import app.config2.PaywallAction
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class WordSaveCoroutine(
    private val useImageService: Boolean,
    private val viewModel: SceneDisplayViewModel,
    private val frame: ElvaZoTheoryFrame,
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        val notifyAction = PaywallAction.DELETE_ACCOUNT_NOTIFY
        val id = frame.id

        val result = if (useImageService) {
            viewModel.firstServiceAdapter.dispatchSuspend(id)
        } else {
            viewModel.progressServiceHolder.progressService.refreshProgress(id)
        }

        // The flag is cleared before the result is checked, so it resets whether the call
        // succeeded, failed or returned some other result type.
        viewModel.sceneLoadingState.value = false

        // A result that is neither an error nor a success gets no further handling beyond the flag
        // reset.
        if (result is RemoteErrorResult) {
            val alert = StandardAlert(
                AlertType.DISMISSIBLE_UNKNOWN,
                { notifyAction() },
            )
            // tryEmit does not suspend, and its return value is not checked here.
            viewModel.appForegroundService.alerts.tryEmit(alert)
        } else if (result is RemoteSuccessResult) {
            onSuccess()
            // Only the workbook path reports the added word.
            if (!useImageService) {
                viewModel.analyticsService.eventService.log(AnalyticsEvent.word_added_workbook)
            }
        }
    }


}
