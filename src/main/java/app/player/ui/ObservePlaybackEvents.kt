package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Observes playback events [PlayerStatusEvent] and hands them to [PlayerEventCollector].
 *
 * @property flow Video status events flow from the player.
 * @property state [PlayerState] holds all the playback util states
 */
class ObservePlaybackEvents (
    val flow: SharedFlow<Any?>,
    val state: PlayerState
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 1 handles playback events. Like any SharedFlow collection, this never returns until
        // the scope is cancelled.
        flow.collect(PlayerEventCollector(state, 1))
    }
}
