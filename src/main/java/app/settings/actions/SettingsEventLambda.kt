/*
 * A zero-argument callback, used as an alert's positive action, that emits into the view model's
 * foreground alerts an event chosen by caseIndex.
 */
package app.settings.actions

import alert.AlertType
import alert.NoneEvent
import alert.OfferEvent
import com.prinolix.ed.settings.ui.main.SettingsViewModel

class SettingsEventLambda(
    val viewModel: SettingsViewModel,
    val caseIndex: Int
) : () -> Unit {

    /**
     * Implementing () -> Unit lets an instance be passed wherever an alert expects a plain lambda.
     */
    override fun invoke() {
        emitEvent()
    }

    fun emitEvent() {
        // Only 0 is special. Every other index, negatives included, emits NoneEvent.
        when (caseIndex) {
            0 -> {
                viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.ACCOUNT_LIMIT))
            }

            else -> {
                viewModel.appForegroundService.alerts.tryEmit(NoneEvent)
            }
        }
    }
}
