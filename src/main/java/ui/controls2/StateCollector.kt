/*
 * Reads stateHolder through a snapshotFlow with StateReader kind 3, passes it through
 * transformFlow, and feeds each value to a ValueCollector over all three states.
 */
package ui.controls2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.scene.state.StateReader
import collectors.ValueCollector
import flowutils.transformFlow
import androidx.compose.runtime.snapshotFlow

class StateCollector(
    private val stateHolder: MutableState<Float>,
    private val flowSource: State<Float>,
    private val valueState: MutableState<Float>,
) {
    suspend fun collect() {
        val f = transformFlow(snapshotFlow(StateReader(3, stateHolder)))
        val collector = ValueCollector(flowSource, valueState, stateHolder)
        // A non-Float emission throws here; collection lasts until the flow ends or the coroutine
        // is cancelled.
        f.collect { collector.emit(it as Float) }
    }
}
