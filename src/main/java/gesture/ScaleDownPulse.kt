/*
 * Suspends indefinitely, because the infinite spec makes animateTo finish only through
 * cancellation, for example of the launching scope.
 */
package gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun runScaleDownPulse(animatable: Animatable<Float, AnimationVector1D>) {
    val x = 240f
    val spec = infiniteRepeatable(tween<Float>(2000))
    animatable.animateTo(x, spec)
}
