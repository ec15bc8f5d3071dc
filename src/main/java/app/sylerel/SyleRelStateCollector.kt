/*
 * Maps each animation state to values for the four section animations, choosing by ordinal.
 */
package app.sylerel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.theory2.BaseTheoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SyleRelStateCollector(
    private val titleAnim: Animatable<Float, AnimationVector1D>,
    private val subtitleAnim: Animatable<Float, AnimationVector1D>,
    private val bodyAnim: Animatable<Float, AnimationVector1D>,
    private val footerAnim: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope
) : FlowCollector<BaseTheoryState> {

    override suspend fun emit(newState: BaseTheoryState) {
        // Ordinals above 2 do nothing. Each snap stops any animation still running, so states 0
        // and 2 cut off a staggered entry in progress.
        when (newState.ordinal) {
            0 -> {
                titleAnim.snapTo(0f)
                subtitleAnim.snapTo(0f)
                bodyAnim.snapTo(0f)
                footerAnim.snapTo(0f)
            }
            // These are launched rather than awaited, so emit returns at once. With the 400 ms
            // tween, title, subtitle, body and footer reach 0 at 600, 700, 850 and 1000 ms; after
            // state 2 they start from 500.
            1 -> {
                scope.launch { animate200Coroutine(titleAnim) }
                scope.launch { animate300Coroutine(subtitleAnim) }
                scope.launch { animate450Coroutine(bodyAnim) }
                scope.launch { animate600Coroutine(footerAnim) }
            }
            2 -> {
                titleAnim.snapTo(500f)
                subtitleAnim.snapTo(500f)
                bodyAnim.snapTo(500f)
                footerAnim.snapTo(500f)
            }
        }
    }
}
