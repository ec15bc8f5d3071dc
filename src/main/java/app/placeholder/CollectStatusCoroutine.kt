/*
 * Feeds the holder's current section into StatusCollector, whose writes to that same state produce
 * the next value to collect, forming a self-advancing chain.
 */
package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectStatusCoroutine(
    val holder: UiStateHolder,
    val firstAnimator: Animatable<Float, *>,
    val secondAnimator: Animatable<Float, *>,
    val thirdAnimator: Animatable<Float, *>,
    val fourthAnimator: Animatable<Float, *>,
) {
    // Steps through the sections one after another as each animation finishes.
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads the section when snapshot state changes, and distinctUntilChanged
        // lets each section through once per change.
        val flow = snapshotFlow(StateValueLambda(holder, 1)).distinctUntilChanged()
        flow.collect(StatusCollector(firstAnimator, holder, secondAnimator, thirdAnimator, fourthAnimator))
    }
}
