package app.layout2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.effects.FlowCollectorLambda
import w6.k0_2

private class CollectFlowCoroutine(
    private val content: SubjectState,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        // snapshotFlow reads mode (StateLambda op 1), so its changes are tracked and passed to the
        // collector.
        k0_2.L(snapshotFlow(StateLambda(content, 1))).collect(
            FlowCollectorLambda(animatable, 11)
        )
    }
}
