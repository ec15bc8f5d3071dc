/*
 * Holds the same hot event stream as a separate instance, so each instance has its own set of
 * collectors; emit hands events over without blocking.
 */
package app.navigation2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventHub {

    /**
     * Replay 0 and one buffer slot: new collectors see only later events, and a second event
     * arriving before a slow collector frees the slot cannot be buffered.
     */
    public final MutableSharedFlow<GameEvent> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public final SharedFlow<GameEvent> eventStream = FlowKt.asSharedFlow(this.events);

    public EventHub() {
    }

    public final void emit(GameEvent event) {
        // Non-suspending emit; the boolean telling whether the event was accepted is not examined.
        this.events.tryEmit(event);
    }

}
