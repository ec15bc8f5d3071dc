/*
 * Runs as a coroutine body that drives a float Animatable toward 1 without end. Each cycle waits
 * target milliseconds, animates over 600 milliseconds, and then restarts from the value the
 * animation began at.
 */
package animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// target: delay of each tween cycle in milliseconds
class FadeAnimationLambda(val animatable: Animatable<Float, AnimationVector1D>, val target: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(1.0f, infiniteRepeatable(tween(600, target), RepeatMode.Restart))
    }
}
