package app.toolbar

import m0.h3_2

class ProfileStateCollector(
    private val state: h3_2<PrinolixToolbarUIState>,
    private val eventSink: EventSink<ToolbarEvent>,
) {
    suspend fun collectProfileState() {
        // Only popup visibility is passed on, and EnergyTimerCollector answers a true with a false
        // event.
        kotlin.jvm.internal.o_2.I { state.value.isProfilePopUpVisible }.collect(
            EnergyTimerCollector(eventSink)
        )
    }
}
