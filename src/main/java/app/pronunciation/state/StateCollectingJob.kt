/*
 * Watches the busy flag through a derived state and hands each change seen by snapshotFlow to
 * FlowValueCollector with block. Collect suspends until cancelled.
 */
package app.pronunciation.state

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import app.screen.FlowValueCollector
import v.e_2

internal class StateCollectingJob(
    private val viewModelState: ViewModelState,
    private val block: e_2,
) {
    suspend operator fun invoke() {
        val progress = derivedStateOf { viewModelState.busy.value }

        snapshotFlow { progress.value }
            .collect(FlowValueCollector(block, 7))
    }
}
