/*
 * Broadcasts navigation actions: emit pushes into a MutableSharedFlow, and collectors read
 * eventFlow, a read-only view of that flow.
 */
package app.navigation2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NavEventDispatcher {
	public final SharedFlow<NavigateToDestinationAction> eventFlow;
	public final MutableSharedFlow<NavigateToDestinationAction> events;

	public NavEventDispatcher() {
		MutableSharedFlow<NavigateToDestinationAction> sendChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
		this.events = sendChannel;
		this.eventFlow = FlowKt.asSharedFlow(sendChannel);
	}
	public final void emit(final NavigateToDestinationAction event) {
		// tryEmit never suspends: with no collectors, or with the one-slot buffer full, the action
		// is dropped.
		this.events.tryEmit(event);
	}
}
