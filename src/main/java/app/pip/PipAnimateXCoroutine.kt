/*
 * Runs as a launched coroutine that animates animatable to startOffset.x over 80 ms with linear
 * easing. A newer animateTo on the same Animatable cancels this one, so a fresh target takes over
 * mid-flight.
 */
package app.pip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.LinearEasing

class PipAnimateXCoroutine(private val animatable: Animatable<Float, AnimationVector1D>, private val startOffset: Offset) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        animatable.animateTo(
            startOffset.x,
            tween(durationMillis = 80, easing = LinearEasing),
        )
    }
}
