package collectors

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the watched seek value: each emitted value becomes the shown [valueState], so the
 * control follows the state it watches.
 */
class ValueCollector(
    val flowSource: State<Float>,
    val valueState: MutableState<Float>,
    val stateHolder: MutableState<Float>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        valueState.value = value
    }
}
