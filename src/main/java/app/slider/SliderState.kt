/*
 * Implements DraggableState by sending every pixel delta, whether dispatched directly or from a
 * drag block, to one onValueChange callback, and marks in isDragging while a drag block runs.
 */
package app.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class SliderState(
    val onValueChange: (Float) -> Unit,
) : DraggableState {
    val isDragging: MutableState<Boolean> = mutableStateOf(false)
    val draggableState: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onValueChange(pixels)
    }
    val dragMutex = MutatorMutex();

    override suspend fun drag(
        mutatePriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) = coroutineScope {
        isDragging.value = true
        try {
            // MutatorMutex cancels a running block when a drag of equal or higher priority starts;
            // finally resets isDragging even then.
            dragMutex.mutateWith(draggableState, mutatePriority, block)
        } finally {
            isDragging.value = false
        }
    }

    override fun dispatchRawDelta(delta: Float) = onValueChange(delta)
}
