package app.support.channels

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Event flows the game view models hand to their items: events are buffered, not replayed.
 */
object ChannelFactory {
    fun <T> createEventFlow(replay: Int = 0, extraBufferCapacity: Int = 0): MutableSharedFlow<T> =
        MutableSharedFlow(replay = replay, extraBufferCapacity = extraBufferCapacity)
}
