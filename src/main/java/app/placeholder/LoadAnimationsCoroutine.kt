package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadAnimationsCoroutine(
    val holder: UiStateHolder,
    val firstAnimator: Animatable<Float, *>,
    val secondAnimator: Animatable<Float, *>,
) {
    // Watches the current section and plays the image animation when it is reached.
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(StateValueLambda(holder, 0)).distinctUntilChanged()
        // emit suspends for the whole IMAGE sequence before the collector takes another value.
        flow.collect(AnimationStepCollector(firstAnimator, secondAnimator))
    }
}
