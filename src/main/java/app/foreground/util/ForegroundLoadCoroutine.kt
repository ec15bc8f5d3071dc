package app.foreground.util

import alert2.ActionState
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class ForegroundLoadCoroutine(
    val viewModel: AppForegroundViewModel,
) {
    /**
     * Suspends until the updates flow completes or the caller is cancelled.
     */
    suspend fun load() {
        // Requests that already are alert states go on the stack; the others are left for their
        // own hosts.
        viewModel.appForegroundService.alerts.collect { if (it is ActionState) viewModel.addAction(it) }
    }
}
