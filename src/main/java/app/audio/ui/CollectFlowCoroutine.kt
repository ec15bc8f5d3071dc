/*
 * Watches a word state through a snapshot flow and hands each emitted value to a collector built
 * from the scope, both animatables, the density and the state.
 */
package app.audio.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import collectors.WordStateCollector

class CollectFlowCoroutine(
    val state: WordState,
    val widthAnimatable: Animatable<Float, AnimationVector1D>,
    val density: Density,
    val heightAnimatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(WordStateSnapshot(state, 1))
        // collect suspends the calling coroutine; the snapshot flow re-runs its block when
        // snapshot state read inside it changes, and emits only values that differ from the
        // previous one.
        flow.collect(WordStateCollector(scope, widthAnimatable, density, heightAnimatable, state, 3))
    }
}
