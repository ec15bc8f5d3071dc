/*
 * Runs a CheckLoadingCoroutine, which shares the same loading state, inside the pointer scope's
 * awaitPointerEventScope, so each call follows a single gesture.
 */
package app.clicksound

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class CollectStateCoroutine(
    private val loading: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val m = CheckLoadingCoroutine(loading)
        scope.awaitPointerEventScope(m)
    }
}
