/*
 * Watches a word's offset and, for each new value, starts the offset and size animations side by
 * side in the caller's scope; collect keeps suspending until that scope is cancelled.
 */
package app.wordcard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ObserveState {

    suspend fun CoroutineScope.invoke(
        state: WordState,
        sizeAnimatable: Animatable<Float, AnimationVector1D>,
        density: Density,
        offsetAnimatable: Animatable<Float, AnimationVector1D>,
    ) {
        // snapshotFlow emits only values that differ from the last one. launch keeps collect from
        // waiting on the animations, and a newer animateTo on the same Animatable cancels the one
        // still running.
        snapshotFlow { state.offset.value }
            .collect { offset ->
                launch {
                    OffsetAnimation(
                        animatable = offsetAnimatable,
                        density = density,
                        offset = offset,
                    )
                }
                launch {
                    SizeAnimation(
                        animatable = sizeAnimatable,
                        density = density,
                        offset = offset,
                    )
                }
            }
    }
}
