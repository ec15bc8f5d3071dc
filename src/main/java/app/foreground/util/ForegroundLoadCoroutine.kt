package app.foreground.util

import androidx.compose.ui.platform.j3_2
import com.prinolix.ed.common.foreground.AppForegroundViewModel

class ForegroundLoadCoroutine(
    val viewModel: AppForegroundViewModel,
) {
    /**
     * Suspends until the updates flow completes or the caller is cancelled.
     */
    suspend fun load() {
        viewModel.appForegroundService.alerts.collect(j3_2(viewModel, 10))
    }
}
