/*
 * Enlarges an animated scale by four percent, then returns it to normal size.
 */
package image.sylerel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Performs the scale pulse animation sequence.
 */
class ScalePulseAnimation(private val scaleAnim: Animatable<Float, AnimationVector1D>) {
    suspend fun run() {
        // The two 150 ms steps run one after the other, so a pulse lasts 300 ms.
        scaleAnim.animateTo(1.04f, animationSpec = tween(150))
        scaleAnim.animateTo(1f, animationSpec = tween(150))
    }
}
