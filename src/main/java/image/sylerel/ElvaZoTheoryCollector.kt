package image.sylerel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Collects changes of the personal state, skipping the initial value,
 * and triggers the scale pulse animation for each.
 */
class ElvaZoTheoryCollector(
    private val state: ElvaZoTheoryState,
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run(scope: CoroutineScope) {
        snapshotFlow { state.isPersonalState.value }
            .distinctUntilChanged()
            .drop(1)
            .collect {
                // Launched in scope so collection keeps running; a later pulse cancels one still
                // animating.
                scope.launch {
                    ScalePulseAnimation(scaleAnim).run()
                }
            }
    }
}
