package app.toolbar

import m0.h3_2

class ToolbarStateCollector(
    private val state: h3_2<PrinolixToolbarUIState>,
    private val eventSink: EventSink<ToolbarEvent>,
) {
    /**
     * Each toolbar state read in the lambda is passed to DelayedNotificationCollector.
     */
    suspend fun collectToolbarState() {
        kotlin.jvm.internal.o_2.I { state.value }.collect(
            DelayedNotificationCollector(eventSink)
        )
    }
}
