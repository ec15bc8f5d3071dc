/*
 * Runs a pointer-input loop that passes each awaited event to block. It stops only when the
 * coroutine is cancelled or block throws.
 */
package app.compose2

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectSuspend(private val block: (PointerEvent) -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope): Unit {
        scope.awaitPointerEventScope {
            while (true) {
                block(awaitPointerEvent())
            }
        }
    }
}
