package app.status

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import w6.k0_2

class StatusFlowCollector(
    val state: StatusState,
    val visibilityAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    // Observes the enabled flag and hands each value to the collector.
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when isEnabled changes from its last value. It never completes,
        // so collection runs until the caller's scope is cancelled.
        k0_2.L(snapshotFlow(StatusActionInvoker(state, 0))).collect(
            j0.g0_2(
                scope,
                visibilityAnimatable,
                6
            )
        )
    }
}
