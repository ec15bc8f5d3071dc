/*
 * Turns each offset outcome from a flow into animation work on the two shared Animatables. Every
 * emitted value starts its own coroutine in the given scope, so the animations of successive
 * values may overlap on the same Animatables and the same LetterState.
 */
package app.renlenor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.letter.EmptyOffsetResult
import app.letter.LaunchPairContinuation
import app.letter.LetterState
import app.letter.OffsetResult
import app.letter.OffsetResultBase
import app.letter.ParallelLaunchContinuation
import app.letter.PlaybackStopOnErrorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Launches one animation per outcome; the completion handler runs on finish or cancellation, with
 * 0 for an empty outcome and 1 for an offset.
 */
class LetterOffsetCollector(private val scope: CoroutineScope, private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val state: LetterState) : FlowCollector<OffsetResultBase> {
    /**
     * emit only launches the job and does not wait for it, so the collecting flow moves on to the
     * next value at once.
     */
    override suspend fun emit(value: OffsetResultBase) {
        // Any other OffsetResultBase value starts nothing and installs no completion handler.
        when (value) {
            EmptyOffsetResult.EMPTY -> {
                @Suppress("UNCHECKED_CAST")
                scope.launch(
                    block = ParallelLaunchContinuation(first, second, null) as suspend CoroutineScope.() -> Unit
                ).invokeOnCompletion(PlaybackStopOnErrorLambda(state, 0))
            }
            is OffsetResult -> {
                // The offset value itself is handed to the launched block along with both
                // Animatables.
                @Suppress("UNCHECKED_CAST")
                scope.launch(
                    block = LaunchPairContinuation(first, value, second, null) as suspend CoroutineScope.() -> Unit
                ).invokeOnCompletion(PlaybackStopOnErrorLambda(state, 1))
            }
        }
    }
}
