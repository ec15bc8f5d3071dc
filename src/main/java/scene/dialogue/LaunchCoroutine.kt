/*
 * Starts a dialogue's entrance: a fade-in and a two-step sequence each run through
 * startCoroutineWithContext, and then this coroutine follows visibility changes into an
 * AnimationCollector.
 */
package scene.dialogue

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

suspend fun launchCoroutine(
    scope: CoroutineScope,
    fadeAnimatable: Animatable<Float, AnimationVector1D>,
    firstAnimatable: Animatable<Float, AnimationVector1D>,
    secondAnimatable: Animatable<Float, AnimationVector1D>,
    state: DialogueState,
    collectAnimatable: Animatable<Float, AnimationVector1D>
) {
    app.support.interop.ComposeSupport.startCoroutineWithContext(scope) { fadeInCoroutine(fadeAnimatable) }
    app.support.interop.ComposeSupport.startCoroutineWithContext(scope) { sequenceCoroutine(firstAnimatable, secondAnimatable, state) }
    val visibility = support.AppUtils.wrapFlow(snapshotFlow(StateReaderLambda(state, 0)))
    val collector = collectors.AnimationCollector(scope, collectAnimatable, 2)
    // collect suspends this function until the flow ends or the scope is cancelled, so both
    // animations are started before it.
    visibility.collect(collector)
}
