/*
 * Waits 300 ms, then emits OnFrameIdRequired(frameId, null) on the owning item's event flow.
 */
package app.dialogue4

import dialogue.frame.OnFrameIdRequired
import kotlinx.coroutines.delay

internal class DelayedEmitCoroutine(
    private val owner: ChoiceDialogueItem,
    private val frameId: Int
) {
    suspend fun run() {
        delay(300)
        owner.eventFlow.emit(OnFrameIdRequired(frameId, null))
    }
}
