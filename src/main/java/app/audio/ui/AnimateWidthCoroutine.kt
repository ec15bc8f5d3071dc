/*
 * Animates a float holder toward a pixel width taken from a given size, packaged as a suspend
 * function of a coroutine scope so a launcher can run it.
 */
package app.audio.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class AnimateWidthCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val density: Density,
    val size: Size,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val width = size.width
        // The width is read as a dp value and converted with the density: a width of 80 at density
        // 3.0 gives a target of 240, reached by a 250 ms tween.
        val target = with(density) { width.dp.toPx() }
        animatable.animateTo(target, tween(250))
    }
}
