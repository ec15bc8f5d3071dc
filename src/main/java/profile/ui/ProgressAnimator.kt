/*
 * Plays a pulse for each true value. Scale and alpha are reset first, then animated one after
 * another.
 */
package profile.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.flow.FlowCollector

class ProgressAnimator(
    private val scaleAnim: Animatable<Float, *>,
    private val alphaAnim: Animatable<Float, *>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return

        scaleAnim.snapTo(1f)
        alphaAnim.snapTo(0f)

        // Each animateTo suspends until it finishes, so the four steps run in sequence: 500 + 250
        // + 500 + 250 = 1500 ms.
        scaleAnim.animateTo(1.2f, tween(500))
        alphaAnim.animateTo(1.3f, tween(250))
        scaleAnim.animateTo(1.0f, tween(500))
        alphaAnim.animateTo(1.0f, tween(250))
    }
}
