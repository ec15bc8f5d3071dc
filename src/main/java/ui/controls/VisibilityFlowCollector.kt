package ui.controls

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls the LazyListState for each visibility value it receives and then clears visible.
 */
internal class VisibilityFlowCollector(
    private val state: ControlsState,
    private val controller: LazyListState,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleVisibility(value)
    }

    suspend fun handleVisibility(visible: Boolean) {
        // enabled takes priority: it scrolls to item 12 whatever value arrived.
        if (state.enabled.value) {
            controller.scrollToItem(12, 0)
        } else if (visible) {
            val index = state.index
            controller.scrollToItem(
                index,
                state.progress.roundToInt()
            )
        }
        // Clearing the flag makes the flow emit false, which runs this method again, scrolling to
        // item 12 if enabled, so a later true counts as a new change.
        state.visible.value = false
    }
}
