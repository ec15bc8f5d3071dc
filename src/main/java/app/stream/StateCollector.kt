/*
 * Turns lifecycle states from a stream into LifecycleEvent calls on a StateManager and sends
 * Completed when the stream completes. It requests one item on subscribe and rethrows any error.
 */
package app.stream

import app.state.StateManager
import java.util.concurrent.atomic.AtomicInteger

class StateCollector(private val stateManager: StateManager) : Subscriber<LifecycleState>() {
    private val pendingCount = AtomicInteger()

    override fun onSubscribe() {
        (subscription.get() as Subscription).request(1)
    }

    override fun onNext(lifecycleState: LifecycleState) {
        if (pendingCount.decrementAndGet() < 0) {
            pendingCount.set(0)
        }
        stateManager.onNext(LifecycleEvent(lifecycleState))
    }

    override fun onComplete() {
        stateManager.onNext(Completed)
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }
}
