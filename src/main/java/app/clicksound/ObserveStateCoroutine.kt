/*
 * Serves as a pointer input handler. For each gesture it runs CollectStateCoroutine, which waits
 * for a press and its release and then clears the loading flag.
 */
package app.clicksound

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ObserveStateCoroutine(
    private val loading: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: PointerInputScope) {
        val n = CollectStateCoroutine(loading)
        // Runs once per gesture.
        scope.forEachGesture(n)
    }
}
