package app.navigation2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NavEventChannel {
	public final SharedFlow<GameEvent> eventFlow;
	public final MutableSharedFlow<GameEvent> events;

	public NavEventChannel() {
		MutableSharedFlow<GameEvent> sendChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
		this.events = sendChannel;
		// eventFlow wraps the same channel emit writes to, so collectors see emitted events.
		this.eventFlow = FlowKt.asSharedFlow(sendChannel);
	}

	public final void emit(final GameEvent event) {
		this.events.tryEmit(event);
	}
}
