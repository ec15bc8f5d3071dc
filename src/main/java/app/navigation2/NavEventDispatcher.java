package app.navigation2;

public final class NavEventDispatcher {
	public final k40.g0_2 eventFlow;
	public final k40.l0_2 events;

	public NavEventDispatcher() {
		k40.l0_2 sendChannel = q6.g_2.g(0, 1, null, 5);
		this.events = sendChannel;
		// eventFlow wraps the same channel emit writes to, so collectors see emitted actions.
		this.eventFlow = new k40.g0_2(sendChannel);
	}
	public final void emit(final NavigateToDestinationAction event) {
		this.events.f(event);
	}
}
