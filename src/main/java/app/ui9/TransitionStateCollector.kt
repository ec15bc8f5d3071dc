package app.ui9

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0: when the exit of [transition] has finished, asks the dispose rule held in [state] whether
 * the content may go, and writes the answer to [scope]; until then the answer is false.
 */
class TransitionStateCollector(
    val scope: ProduceStateScope<Boolean>,
    val transition: Transition<EnterExitState>,
    val state: State<*>,
    val kind: Int,
) : FlowCollector<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Boolean) {
        when (kind) {
            else -> scope.value = if (value) {
                (state.value as (EnterExitState, EnterExitState) -> Boolean)(
                    transition.currentState,
                    transition.targetState,
                )
            } else {
                false
            }
        }
    }
}
