/*
 * Watches ControlsState.visible through snapshotFlow, drops repeated values and passes each change
 * to VisibilityFlowCollector. run suspends until its coroutine is cancelled.
 */
package ui.controls

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ControlsFlowJob {

    private val controller: LazyListState
    private val state: ControlsState

    constructor(
        state: ControlsState,
        controller: LazyListState,
    ) : super() {
        this.controller = controller
        this.state = state
    }

    suspend fun run() {
        snapshotFlow {
            state.visible.value
        }.distinctUntilChanged().collect(
            VisibilityFlowCollector(state, controller)
        )
    }
}
