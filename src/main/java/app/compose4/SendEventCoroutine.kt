/*
 * Coroutine body that sends the given event, unchanged, to the node's queue.
 */
package app.compose4

import app.interaction.InteractionEvent
import kotlinx.coroutines.CoroutineScope

class SendEventCoroutine(private val node: SwipeableNode, private val event: InteractionEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.queue.send(event)
    }
}
