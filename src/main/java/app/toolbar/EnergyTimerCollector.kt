/*
 * Collects Boolean values: on each true it suspends for three seconds and then reduces
 * UnavailableProfileClickEvent(false) into the sink, while false does nothing.
 */
package app.toolbar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class EnergyTimerCollector(
    private val eventSink: EventSink<ToolbarEvent>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Reset the unavailable-profile state after three seconds
            delay(3000L)
            eventSink.reduce(UnavailableProfileClickEvent(false))
        }
    }
}
