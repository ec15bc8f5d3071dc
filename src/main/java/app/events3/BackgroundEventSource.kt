/*
 * Publishes background requests to collectors through a shared flow with no replay and ten
 * buffered events; a new event is dropped once the buffer is full.
 */
package app.events3

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class BackgroundEventSource {
    val eventFlow: MutableSharedFlow<BackgroundEvent> = MutableSharedFlow(
        0,
        10,
        BufferOverflow.DROP_LATEST
    )

    fun emitRequireBackground(image: String?, blurred: Boolean, blurDensity: Priority) {
        eventFlow.tryEmit(RequireBackground(image, blurred, blurDensity))
    }
}
