/*
 * Watches an item's visualState and hands each change to a collector that drives both offset
 * animatables.
 */
package app.ui.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.renlenor.SpeechResultCollector
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

class CollectAnimationsCoroutine(
    private val item: ClickableState,
    private val xOffsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val yOffsetAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run(scope: CoroutineScope) {
        // snapshotFlow re-runs the kind 1 lambda, which reads visualState, and emits whenever that
        // value changes; the call suspends for as long as collection lasts.
        AppUtils.transformFlow(
            snapshotFlow(StateClickLambda(item, kind = 1)),
        ).collect(
            SpeechResultCollector(scope, xOffsetAnimatable, yOffsetAnimatable, item, 4),
        )
    }
}
