package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.o_2
import w6.k0_2

class LoadAnimationsCoroutine(
    val holder: UiStateHolder,
    val firstAnimator: Animatable<Float, *>,
    val secondAnimator: Animatable<Float, *>,
) {
    // Watches the current section and plays the image animation when it is reached.
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = k0_2.L(o_2.I(StateValueLambda(holder, 0)))
        // emit suspends for the whole IMAGE sequence before the collector takes another value.
        flow.collect(AnimationStepCollector(firstAnimator, secondAnimator))
    }
}
