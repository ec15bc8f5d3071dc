package app.ui9

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

private typealias ValueProducerScope = ProduceStateScope<Boolean>

/**
 * Suspend lambda that collects a flow built from [transitionSource] with a collector
 * over the producer scope, the transition and [state]
 */
class AnimationCollectorCoroutine(
    val transitionSource: Transition<EnterExitState>,
    val state: State<*>
) : suspend (ValueProducerScope) -> Unit {

    override suspend fun invoke(scope: ValueProducerScope) {
        // The source lambda and the collector both use variant 0 and share the same transition
        // instance.
        val source = snapshotFlow(TransitionSnapshotLambda(transitionSource, 0))
        source.collect(TransitionStateCollector(scope, transitionSource, state, 0))
    }
}
