/*
 * Turns a listening flag off two seconds after it becomes true. False values are ignored, so the
 * flag's own reset causes no further work.
 */
package pronunciation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ListeningFlagCollector(private val state: MutableState<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        resetListening(value as Boolean)
    }

    suspend fun resetListening(isListening: Boolean) {
        if (isListening) {
            delay(2000L)
            state.value = false
        }
    }
}
