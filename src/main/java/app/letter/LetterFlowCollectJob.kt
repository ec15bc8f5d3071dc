/*
 * Turns a LetterState's visibilityState into a snapshot flow and passes each changed value to a
 * LetterOffsetCollector holding the scope and both animatables.
 */
package app.letter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.renlenor.LetterOffsetCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectLetterFlow(
    scope: CoroutineScope,
    letterState: LetterState,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    offsetAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Branch 1 of PlaybackStartLambda just reads the state; equal consecutive values are dropped.
    snapshotFlow { PlaybackStartLambda(letterState, 1)() as OffsetResultBase }.distinctUntilChanged()
        .collect(LetterOffsetCollector(scope, alphaAnimatable, offsetAnimatable, letterState))
}
