package app.navigation2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NavEventChannel implements ads.PrivacyOptionsManager {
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

	// The shop's privacy link opens the privacy policy document, as the settings screen's does
	// (SettingsAction.PRIVACY_POLICY: the terms screen with the document's ordinal).
	@Override
	public void showPrivacyOptions() {
		emit(new NavigateToDestinationAction(new app.navigation.action.RouteKey(SettingsTermsDestination.INSTANCE,
				new SettingsTermsRoute(documents.DocumentType.PRIVACY_POLICY.ordinal()), 0), false, false, null));
	}
}
