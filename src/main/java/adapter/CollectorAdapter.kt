package adapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands every value on to [downstream]. [kind] is the index of the merged lambda
 * (7: a scene content load's result passed to the subscriber of that load, SceneFlowSubscriber).
 */
class CollectorAdapter<T>(private val downstream: FlowCollector<T>, private val kind: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value)
}
