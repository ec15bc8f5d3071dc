/*
 * Fades a float Animatable to 1 over 500 ms after a 100 ms delay, either through a direct suspend
 * call or through the class as a block that takes a scope.
 */
package launcher

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal suspend fun animateInCoroutine(containerAlpha: Animatable<Float, AnimationVector1D>) {
    // Starting from 0, the value reaches 1 about 600 ms after the call.
    containerAlpha.animateTo(
        1f, animationSpec = tween(durationMillis = 500, delayMillis = 100))
}

/**
 * The block LaunchCoroutine starts in its scope: runs animateInCoroutine on [editor].
 */
internal class AnimateInCoroutine(
    private val editor: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateInCoroutine(editor)
}
