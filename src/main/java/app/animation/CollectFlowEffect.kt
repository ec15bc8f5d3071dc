/*
 * Reacts to each expected-result value by picking an animation and awaiting it before the next
 * value is handled. The progress animatable and the offset, flag and pending value in
 * FeedbackAnimationState are the shared state, and only the NONE branch leaves a job running after
 * it returns.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import app.audio.ui.WordState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import w6.k0_2

suspend fun CollectFlowEffect(
    flowValue: CoroutineScope,
    state: FeedbackAnimationState,
    animatable: Animatable<Float, AnimationVector1D>,
    scope: Density
){
    // Holds the follower job started by the NONE branch so that the next emission can stop it.
    var pendingJob: Job? = null
    k0_2.L(snapshotFlow { state.expectedResult })
        .collect {
            pendingJob?.cancel()
            // Captured before the branch runs so the offset helpers measure from the current
            // progress value.
            state.startOffset = animatable.value

            when (it) {
                "CORRECT" -> flowValue.async { AnimateToFullProgress(animatable) }.await()
                "WRONG" -> flowValue.async { AnimateToZeroProgress(animatable) }.await()
                "UNREVEALED" -> flowValue.async { AnimateToSourceValue(state, WordState.from(state.label)) }.await()
                "NONE" -> {
                    // Must be set before the snap below, which then scales its target by 0.8, e.g.
                    // (10 px + 8 px) × 0.8 = 14.4 px.
                    state.isAnimating.value = true
                    pendingJob = flowValue.launch {
                        // collectLatest drops an in-flight 100 ms tween when a newer non-null
                        // value arrives.
                        snapshotFlow { state.pendingValue.value }
                            .filterNotNull()
                            .collectLatest { value ->
                                state.offsetAnimatable.animateTo(
                                    value,
                                    animationSpec = tween(100)
                                )
                            }
                    }
                    flowValue.async { AwaitAndAnimateOffset(state,scope) }.await()
                }

                else -> {
                    state.isAnimating.value = false
                    flowValue.async { AnimateOffsetTo250(state,scope) }.await()
                }
            }
        }
}
