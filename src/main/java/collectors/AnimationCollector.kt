package collectors

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import scene.dialogue.pulseAnimationCoroutine
import scene.dialogue.resetAnimationCoroutine
import scene.dialogue.showAnimationCoroutine

/**
 * Follows a dialogue's visibility flag (StateReaderLambda): once it turns true, the kind's
 * animation of [animatable] starts in [scope]. Kind 2 (after the opening sequence) shows it,
 * kind 3 pulses it (to 1.4, settling at 1.3), any other kind brings it back to 1.
 */
class AnimationCollector(
    val scope: CoroutineScope,
    val animatable: Animatable<Float, AnimationVector1D>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != true) return
        when (kind) {
            2 -> scope.launch { showAnimationCoroutine(animatable) }
            3 -> scope.launch { pulseAnimationCoroutine(animatable, 300) }
            else -> scope.launch { resetAnimationCoroutine(animatable) }
        }
    }
}
