/*
 * Adds a theory frame by one of two remote calls chosen by isPersonal: refreshProgress on the
 * progress service when false, or secondaryAdapter.dispatchSuspend when true. Both branches clear
 * isSubmitting before checking the result. An error emits an ADD_TO_PERSONAL alert whose action is
 * CLEAR_TOKENS, and success calls onSuccess. Only the non-personal branch also logs an analytics
 * event.
 */
package app.navigation.action

import alert.AlertType
import alert.StandardAlert
import analytics.AnalyticsEvent
import app.config2.PaywallAction
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import com.prinolix.ed.workbook.WorkbookViewModel

internal suspend fun WorkbookViewModel.addFrameToWorkbook(
    frame: ElvaZoTheoryFrame,
    isPersonal: Boolean,
    onSuccess: () -> Unit
) {
    if (!isPersonal) {
        val result = progressHolder.progressService.refreshProgress(frame.id)
        // Reset before branching on the result, so the flag clears on both error and success.
        isSubmitting.value = false

        when (result) {
            is RemoteErrorResult -> appForegroundService.alerts.tryEmit(
                StandardAlert(AlertType.ADD_TO_PERSONAL, { PaywallAction.CLEAR_TOKENS() })
            )

            is RemoteSuccessResult -> {
                onSuccess()
                analyticsService.eventService.log(AnalyticsEvent.add_word_from_vocabulary)
            }
        }
    } else {
        val result = secondaryAdapter.dispatchSuspend(frame.id)
        isSubmitting.value = false
        when (result) {
            is RemoteErrorResult -> appForegroundService.alerts.tryEmit(
                StandardAlert(AlertType.ADD_TO_PERSONAL, { PaywallAction.CLEAR_TOKENS() })
            )

            is RemoteSuccessResult -> onSuccess()
        }
    }
}
