/*
 * Drives the score animation by watching the score state and handing each new value to
 * AnimatedScoreCollector, with that same state as the target.
 */
package pronunciation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectScoreLambda(
    private val state: MutableState<Float>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val current: MutableState<Float>,
) {
    suspend fun collect() {
        // Equal rewrites are skipped, and collect suspends until the calling coroutine is
        // cancelled.
        snapshotFlow { state.value }.distinctUntilChanged().collect(AnimatedScoreCollector(animatable, current, state))
    }
}
