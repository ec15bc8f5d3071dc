package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Makes the one-off event streams that view models post to and their screens collect.
 */
object ChannelFactory {
    /**
     * No replay: an event reaches only the collectors present when it is posted. Up to
     * [extraBufferCapacity] events wait in the buffer before post suspends.
     */
    fun create(extraBufferCapacity: Int): PostingFlow =
        PostingFlow(MutableSharedFlow(extraBufferCapacity = extraBufferCapacity))
}

/**
 * A hot event stream: [post] hands an event to every current collector.
 */
class PostingFlow(private val events: MutableSharedFlow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        events.collect(collector)
    }

    suspend fun post(event: Any?) {
        events.emit(event)
    }
}
