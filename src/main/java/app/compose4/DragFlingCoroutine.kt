/*
 * When the node is enabled and has a queue, it tracks the press with PressTrackingCoroutine inside
 * coroutineScope, which suspends until that tracking finishes.
 */
package app.compose4

import androidx.compose.ui.geometry.Offset
import app.gestures.PressScope
import kotlinx.coroutines.coroutineScope

class DragFlingCoroutine(private val node: PressableNode) : suspend (PressScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressScope, offset: Offset) {
        if (node.enabled) {
            node.queue?.let {
                coroutineScope(PressTrackingCoroutine(scope, offset, it, node.pressData, node.pressDelay))
            }
        }
    }
}
