/*
 * Animates an Animatable to an offset's x, read as dp and converted to pixels, linearly over 250
 * ms; for example x = 10 at density 2 targets 20 px, and a new call cancels the running one.
 */
package app.wordcard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing

object OffsetAnimation {

    suspend operator fun invoke(
        animatable: Animatable<Float, AnimationVector1D>,
        density: Density,
        offset: Offset,
    ) {
        animatable.animateTo(
            targetValue = with(density) { offset.x.dp.toPx() },
            animationSpec = tween(
                durationMillis = 250,
                easing = LinearEasing,
            ),
        )
    }
}
