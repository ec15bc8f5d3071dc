package app.status

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class StatusFlowCollector(
    val state: StatusState,
    val visibilityAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    // Observes the enabled flag and hands each value to the collector.
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when isEnabled changes from its last value. It never completes,
        // so collection runs until the caller's scope is cancelled.
        snapshotFlow(StatusActionInvoker(state, 0)).distinctUntilChanged().collect { enabled ->
            // Each value starts its own fade in the caller's scope: in when enabled, out otherwise.
            scope.launch(
                block = if (enabled == true) FadeInCoroutine(visibilityAnimatable) else FadeOutCoroutine(visibilityAnimatable)
            )
        }
    }
}
