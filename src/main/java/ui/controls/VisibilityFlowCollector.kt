package ui.controls

import app.ui.actions.g0_2
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityFlowCollector(
    private val state: ControlsState,
    private val controller: g0_2,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleVisibility(value)
    }

    /**
     * Enabled takes priority over visible. In every case visible is reset to false afterwards.
     */
    private suspend fun handleVisibility(visible: Boolean) {
        if (state.enabled.value) {
            controller.g(12, 0)
        } else if (visible) {
            val index = state.index
            controller.g(
                index,
                state.progress.roundToInt()
            )
        }
        state.visible.value = false
    }
}
