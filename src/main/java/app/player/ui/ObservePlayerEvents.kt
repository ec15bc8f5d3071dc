package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Observes player events and hands them to [PlayerEventCollector].
 *
 * @property flow [SharedFlow] emits the events
 * @property state [PlayerState] holds all the playback util states
 */
class ObservePlayerEvents(
    val flow: SharedFlow<Any?>,
    val state: PlayerState
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 handles user events. Collecting a SharedFlow never completes, so this coroutine
        // runs until its scope is cancelled.
        flow.collect(PlayerEventCollector(state, 0))
    }
}
