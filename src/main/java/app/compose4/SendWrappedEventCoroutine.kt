/*
 * Works like SendEventCoroutine, but wraps the event in a WrappedEvent before it sends it to the
 * node's queue.
 */
package app.compose4

import app.interaction.InteractionEvent
import app.interaction.WrappedEvent
import kotlinx.coroutines.CoroutineScope

class SendWrappedEventCoroutine(private val node: SwipeableNode, private val event: InteractionEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.queue.send(WrappedEvent(event))
    }
}
