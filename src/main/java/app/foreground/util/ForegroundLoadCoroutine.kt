package app.foreground.util

import alert.ActionAlert
import alert.ChangeNameAlert
import alert.OfferEvent
import alert.StandardAlert
import alert2.ActionState
import alert2.AlertButton
import alert2.DateSelect
import alert.DailyRewardAlert
import alert.DateSelectAlert
import alert.InitialiseVideo
import app.pip.PipController
import localization.LocalizationKey
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class ForegroundLoadCoroutine(
    val viewModel: AppForegroundViewModel,
) {
    /**
     * Suspends until the updates flow completes or the caller is cancelled.
     */
    suspend fun load() {
        // Requests that already are alert states go on the stack, alerts of one type as default
        // alerts; the others are left for their own hosts.
        viewModel.appForegroundService.alerts.collect {
            when (it) {
                is ActionState -> viewModel.addAction(it)
                // Alerts of one type (the screens' standard alerts) show as the host's default alert.
                is ActionAlert -> viewModel.addAction(viewModel.toDefaultAlert(it))
                is OfferEvent -> viewModel.addAction(viewModel.toDefaultAlert(StandardAlert(it.type, {})))
                // The birth-date prompt and the daily reward show as their own alert states.
                is DateSelectAlert -> viewModel.addAction(DateSelect(it.alertType, it.dismissible, "", it.alertAction, it.alertCloseAction, viewModel.localizationService.getString(LocalizationKey.contin)))
                // The name prompt shows as the host's own form of it, whose presenter holds the name being typed.
                is ChangeNameAlert -> viewModel.addAction(alert2.ChangeNameAlert(it.alertType, it.dismissible, it.currentName, it.alertAction))
                is DailyRewardAlert -> viewModel.addAction(alert2.DailyRewardAlert(it.alertType, it.dismissible, it.data, AlertButton(action = it.positiveAction, content = null)))
                // A video task's player opens as the host's video sheet.
                is InitialiseVideo -> viewModel.currentSheet.value = PipController(it.videoUri, it.playWhenReady, it.displayWhenReady, it.initialiseFullScreen) { viewModel.clearState() }
            }
        }
    }
}
