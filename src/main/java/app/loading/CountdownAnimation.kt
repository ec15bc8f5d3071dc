/*
 * Plays a three-step countdown on the given alpha and stage, then unpauses the game. The stage
 * drops by three in total, and the alpha ends at 1.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import gesture.WordSearchViewModel
import kotlinx.coroutines.delay

suspend fun CountdownAnimation(
    animatableAlpha: Animatable<Float, AnimationVector1D>,
    viewModel: WordSearchViewModel,
    stage: MutableFloatState
) {
    repeat(3) { index ->
        // Pause before each step
        delay(800L)
        animatableAlpha.animateTo(
            targetValue = 0.33f * (index + 1),
            animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)
        )
        stage.value = stage.value - 1
    }
    animatableAlpha.snapTo(1f)
    delay(400L) // brief pause before transitioning
    viewModel.isGamePaused.value = false
}
