/*
 * Watches the view model's showConfetti value as a Compose snapshot flow and passes each change to
 * ResetAfterDelayCollector.
 */
package app.state

import androidx.compose.runtime.snapshotFlow
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveFlagCoroutine(private val viewModel: MainScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated values, so true followed by true starts only one
        // reset.
        val shouldTrigger = snapshotFlow(ScreenActionLambda(viewModel, 3)).distinctUntilChanged()
        shouldTrigger.collect(ResetAfterDelayCollector(viewModel))
    }
}
