/*
 * Observes the current frame index through snapshotFlow, skips repeated values and passes each new
 * index to CounterCollector; it suspends until the calling coroutine is cancelled.
 */
package app.theory

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("UNCHECKED_CAST")
suspend fun CounterLauncher(state: TheoryPresenter, viewProvider: CoroutineScope) {
    (snapshotFlow(
        VisibilityToggleAction(state = state, mode = 3)
    ) as Flow<Int>).distinctUntilChanged().collect(CounterCollector(state = state))
}
