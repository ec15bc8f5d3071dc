/*
 * Animates a shared Animatable up to 1 over one second. StatusFlowCollector launches it when the
 * enabled flag becomes true.
 */
package app.status

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FadeInCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused. Starting another animateTo on the same Animatable cancels
        // this one partway through.
        animatable.animateTo(
            1f,
            tween(durationMillis = 1000)
        )
    }
}
