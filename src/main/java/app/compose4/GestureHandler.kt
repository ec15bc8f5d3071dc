/*
 * Turns pointer enter and exit events into hover interactions on a MutableInteractionSource.
 * pending holds the Enter that was emitted last and not yet closed. acquire emits a new Enter only
 * when none is pending, and release or cancel emit the matching Exit and clear it, so enters and
 * exits stay paired. Enter and exit are emitted from launched coroutines, while cancel emits
 * without suspending on detach and input cancellation.
 */
package app.compose4

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.launch

class GestureHandler(var queue: MutableInteractionSource) : Modifier.Node(), PointerInputModifierNode {

    var pending: HoverInteraction.Enter? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Main pass is handled, so each event is acted on once even though the method is
        // called for every pass.
        if (pass == PointerEventPass.Main) {
            val type = pointerEvent.type
            if (type == PointerEventType.Enter) {
                coroutineScope.launch { acquire() }
            } else if (type == PointerEventType.Exit) {
                coroutineScope.launch(block = ClearSelectionCoroutine(this@GestureHandler))
            }
        }
    }

    override fun onCancelPointerInput() {
        cancel()
    }

    suspend fun acquire() {
        // A second Enter that arrives before an Exit is ignored, so at most one hover is pending.
        if (pending == null) {
            val item = HoverInteraction.Enter()
            queue.emit(item)
            pending = item
        }
    }

    suspend fun release() {
        pending?.let {
            queue.emit(HoverInteraction.Exit(it))
            pending = null
        }
    }

    fun cancel() {
        pending?.let {
            // This uses queue.tryEmit instead of emit, because tryEmit is not a suspend function and
            // runs from detach and input cancellation.
            queue.tryEmit(HoverInteraction.Exit(it))
            pending = null
        }
    }

    override fun onDetach() {
        cancel()
    }
}
