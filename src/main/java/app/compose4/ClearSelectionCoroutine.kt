/*
 * Coroutine body that calls the handler's release, which emits a hover exit only if one is
 * pending.
 */
package app.compose4

import kotlinx.coroutines.CoroutineScope

class ClearSelectionCoroutine(private val handler: GestureHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.release()
    }
}
