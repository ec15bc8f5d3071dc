package app.toolbar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The energy-timer counterpart of EnergyTimerCollector: an open energy timer closes itself after
 * three seconds.
 */
class DelayedNotificationCollector(
    private val eventSink: EventSink<ToolbarEvent>,
) : FlowCollector<PrinolixToolbarUIState> {

    override suspend fun emit(value: PrinolixToolbarUIState) = toggle(value.isEnergyTimerVisible)

    /**
     * A false value does nothing. Each true value waits 3000 ms and then posts false.
     */
    suspend fun toggle(visible: Boolean) {
        if (visible) {
            delay(3000L)
            eventSink.reduce(EnergyTimerClickEvent(false))
        }
    }
}
