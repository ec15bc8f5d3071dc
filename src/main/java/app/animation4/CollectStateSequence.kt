/*
 * Turns a float state into a stream of on/off changes and feeds it to an
 * AnimationSequenceCollector that drives three Animatables. Any nonzero value counts as on, and
 * repeated values are dropped, so 0.3 followed by 0.7 yields true only once.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectStateSequence(
    private val state: MutableFloatState,
    private val firstAnimatable: Animatable<Float, AnimationVector1D>,
    private val secondAnimatable: Animatable<Float, AnimationVector1D>,
    private val thirdAnimatable: Animatable<Float, AnimationVector1D>
) {

    /**
     * Suspends until the calling coroutine is cancelled, because a snapshot flow never completes;
     * the scope passed in hosts the launched animations.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val toggledFlow = snapshotFlow {
            state.floatValue != 0f
        }.distinctUntilChanged()

        toggledFlow.collect(
            AnimationSequenceCollector(
                firstAnimatable = firstAnimatable,
                secondAnimatable = secondAnimatable,
                thirdAnimatable = thirdAnimatable,
                scope = scope
            )
        )
    }
}
