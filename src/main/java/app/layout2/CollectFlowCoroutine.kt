/*
 * Watches the subject's mode through snapshotFlow, since StateLambda with op 1 reads mode, and
 * passes each new value to a FlowCollectorLambda built around the animatable.
 */
package app.layout2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.effects.FlowCollectorLambda
import kotlinx.coroutines.flow.distinctUntilChanged

private class CollectFlowCoroutine(
    private val content: SubjectState,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        // distinctUntilChanged drops repeated modes, and collect suspends until the coroutine is
        // cancelled.
        snapshotFlow(StateLambda(content, 1)).distinctUntilChanged().collect(
            FlowCollectorLambda(animatable, 11)
        )
    }
}
