package app.lesson

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import app.ui.actions.SpeechEngine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes a Compose `MutableFloatState` as a Flow and passes each collected
 * value on to the event handler.
 *
 * @param state The observed mutable float state.
 * @param events The handler for events emitted by the items collector
 */
class LocalizedItemsCollector(
	private val state: MutableFloatState,
	private val events: SpeechEngine,
) {

	/**
	 * Suspends until cancelled. Repeated equal values are dropped, and each event carries only the
	 * fixed id, not the float value.
	 */
	suspend fun collectLocalized() {
		snapshotFlow { state.floatValue }
			.distinctUntilChanged()
			.collect { value ->
				events.onEvent(
					event = ItemsCollectedEvent(
						id = LANGUAGE_COLLECTED_EVENT,
					)
				)
			}
	}
}
