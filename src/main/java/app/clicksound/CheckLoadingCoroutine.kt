/*
 * Waits for a first press, then keeps reading pointer events until every pointer is released or
 * some change is consumed, and after that sets the shared loading flag to false.
 * CollectStateCoroutine runs it inside awaitPointerEventScope, and ObserveStateCoroutine repeats
 * that once per gesture.
 */
package app.clicksound

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

class CheckLoadingCoroutine(
    private val loading: MutableState<Boolean>,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(start: AwaitPointerEventScope) {
        start.awaitFirstDown()
        var o: Any = start.awaitPointerEvent()
        // Reads again while some pointer is still pressed and none is consumed; otherwise the loop
        // stops.
        while (true) {
            val k = o as PointerEvent
            val a1 = k.changes as Iterable<*>
            if (a1.any { (it as PointerInputChange).isConsumed }) break
            val a2 = k.changes as Iterable<*>
            if (a2.any { (it as PointerInputChange).pressed }) {
                o = start.awaitPointerEvent()
                continue
            }
            break
        }
        // This line is reached after a release and after a consumed change alike, so the flag
        // clears in both cases.
        loading.value = false
    }
}
