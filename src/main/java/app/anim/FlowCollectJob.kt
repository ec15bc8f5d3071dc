package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.util.AppUtils

/**
 * Turns the visibility state into a flow and collects it
 * into [animatable]: 1f while visible, 0f otherwise.
 */
class FlowCollectJob(
    private val state: VisibilityHolder,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    /**
     * Collection runs inside this coroutine, so cancelling the caller stops further updates to
     * animatable.
     */
    suspend fun run() {
        val flow = AppUtils.transformFlow(
            snapshotFlow { state.visible1.value }
        )
        flow.collect { visible -> animatable.animateTo(if (visible) 1.0f else 0.0f) }
    }
}
