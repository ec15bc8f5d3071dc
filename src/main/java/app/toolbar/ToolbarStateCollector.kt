/*
 * Streams every distinct toolbar state, compared by data-class equality, into
 * DelayedNotificationCollector. collectToolbarState suspends until its coroutine is cancelled.
 */
package app.toolbar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

class ToolbarStateCollector(
    private val state: State<PrinolixToolbarUIState>,
    private val eventSink: EventSink<ToolbarEvent>,
) {
    suspend fun collectToolbarState() {
        snapshotFlow { state.value }.collect(
            DelayedNotificationCollector(eventSink)
        )
    }
}
