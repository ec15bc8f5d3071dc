package button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Names the speech screen gives the button offset targets.
 */
typealias ButtonOffsetOutcome = LayoutConfig
typealias ButtonOffsetResult = OffsetResult

/**
 * Sends both offsets back to 0 together; returns when both have arrived.
 */
class ButtonNoOffsetAnimation(
    private val first: Animatable<Float, AnimationVector1D>,
    private val second: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() = coroutineScope {
        launch { fadeToZeroCoroutine(first) }
        launch { fadeToZeroAltCoroutine(second) }
    }
}

/**
 * Moves the first offset to the target's x and the second to its y together; returns when both
 * have arrived.
 */
class ButtonOffsetAnimation(
    private val first: Animatable<Float, AnimationVector1D>,
    private val target: OffsetResult,
    private val second: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() = coroutineScope {
        launch { animateToOffsetXCoroutine(first, target) }
        launch { animateToOffsetYCoroutine(second, target) }
    }
}
