/*
 * Routes stream signals to a consumer picked by kind. Kind 0 turns each numeric tick into a
 * StartEvent on a StateManager, and kind 1 wraps WebSocket events as SocketEvent. Any other kind,
 * which the WordRepository constructor sets to 2, relays lifecycle states to the repository's
 * forwarder.
 */
package app.stream

import app.state.StateManager
import app.text.WordRepository

/** Bridges one arm of the stream graph onto its consumer. */
class EventForwarder private constructor(
    private val target: Any,
    private val kind: Int,
) : Subscriber<Any>() {

    constructor(stateManager: StateManager, kind: Int) : this(stateManager as Any, kind)

    constructor(repository: WordRepository) : this(repository, 2)

    override fun onNext(value: Any) {
        when (kind) {
            0 -> {
                (value as Number).toLong()
                (target as StateManager).onNext(StartEvent)
            }
            1 -> (target as StateManager).onNext(SocketEvent(value as WebSocketEvent))
            else -> {
                val lifecycle = value as LifecycleState
                val repository = target as WordRepository
                repository.forwarder.onNext(lifecycle)
                // a terminal state completes the forwarder and releases this subscriber
                if (lifecycle == LifecycleState.Terminal) {
                    repository.forwarder.onComplete()
                    dispose()
                }
            }
        }
    }

    override fun onComplete() {
        // Completion does nothing for kind 0 and sends SocketClosed for kind 1. For any other kind
        // it throws, so the repository arm must end through a Terminal value instead.
        when (kind) {
            0 -> Unit
            1 -> (target as StateManager).onNext(SocketClosed)
            else -> throw IllegalStateException("Stream is terminated")
        }
    }

    override fun onError(e: Throwable) {
        // Every error is rethrown: kinds 0 and 1 throw the original, while others wrap it as the
        // cause of a terminated-stream exception.
        throw when (kind) {
            0, 1 -> e
            else -> IllegalStateException("Stream is terminated", e)
        }
    }
}
