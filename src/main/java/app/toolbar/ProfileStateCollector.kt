/*
 * Watches the profile pop-up visibility flag through snapshotFlow and passes each distinct value
 * to EnergyTimerCollector. collectProfileState suspends until its coroutine is cancelled.
 */
package app.toolbar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

class ProfileStateCollector(
    private val state: State<PrinolixToolbarUIState>,
    private val eventSink: EventSink<ToolbarEvent>,
) {
    suspend fun collectProfileState() {
        snapshotFlow { state.value.isProfilePopUpVisible }.collect(
            EnergyTimerCollector(eventSink)
        )
    }
}
