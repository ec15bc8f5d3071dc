/*
 * Each 2000 ms tween runs up to 240 and then jumps back to the start, since Restart is the default
 * mode; it runs until cancelled.
 */
package gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun runRevealPulse(animatable: Animatable<Float, AnimationVector1D>) {
    val x = 240f
    val spec = infiniteRepeatable(tween<Float>(2000))
    animatable.animateTo(x, spec)
}
