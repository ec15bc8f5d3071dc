/*
 * Animates a slider from one position to another as one drag on its state, then calls the optional
 * end callback once that drag returns.
 */
package app.slider

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class AnimateToStepRoutine(
    private val scrollState: SliderState,
    private val from: Float,
    private val to: Float,
    private val delta: Float,
    private val onEnd: Function0<Unit>?
) {
    suspend fun run(value: CoroutineScope) {
        scrollState.drag(MutatePriority.Default) {
            ScrollToValueRoutine(from, to, delta).run(this)
        }
        onEnd?.invoke()
    }
}
