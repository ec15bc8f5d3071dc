package app.scene.state

import androidx.compose.runtime.State

/**
 * Reads the current value of [state]; handed to snapshotFlow so the flow emits each new value.
 * [kind] names the caller it serves (1 player state, 2 pulse flag, 3 and 10 float states); every
 * kind reads the same value.
 */
class StateReader(private val kind: Int, private val state: State<*>) : () -> Any? {
    override fun invoke(): Any? {
        return state.value
    }
}
