package ui.controls

import androidx.compose.runtime.snapshotFlow
import app.state.StateProvider
import app.ui.actions.g0_2
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ControlsFlowJob {

    private val controller: g0_2
    private val state: ControlsState

    constructor(
        state: ControlsState,
        controller: g0_2,
    ) : super() {
        this.controller = controller
        this.state = state
    }

    /**
     * Runs until cancelled, passing each distinct snapshot value to VisibilityFlowCollector, which
     * resets visible.
     */
    suspend fun run() {
        snapshotFlow(
            StateProvider(state, 6)
        ).distinctUntilChanged().collect(
            VisibilityFlowCollector(state, controller)
        )
    }
}
