package app.ui9

import kotlin.jvm.internal.o_2
import motion.Transition
import runtime.State
import runtime.ValueProducerScope

/**
 * Suspend lambda that collects a flow built from [transitionSource] with a collector
 * over the producer scope, the transition and [state]
 */
class AnimationCollectorCoroutine(
    val transitionSource: Transition,
    val state: State
) : suspend (ValueProducerScope) -> Unit {

    override suspend fun invoke(scope: ValueProducerScope) {
        // The source lambda and the collector both use variant 0 and share the same transition
        // instance.
        val source = o_2.I(TransitionSnapshotLambda(transitionSource, 0))
        source.collect(TransitionStateCollector(scope, transitionSource, state, 0))
    }
}
