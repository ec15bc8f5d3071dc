package app.reward3

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/**
 * Snaps the animation to its resting value when the reward is visible.
 */
class RewardConfirmJob(
    private val state: RewardState,
    private val controller: Animatable<Float, *>
) {

    suspend fun run(scope: CoroutineScope) {
        // Reads visibility once; if it is hidden, the controller keeps its current value.
        if (state.visible.value) {
            controller.snapTo(1.0f)
        }
    }
}
