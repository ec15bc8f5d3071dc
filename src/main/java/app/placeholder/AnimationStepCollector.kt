package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import v.c0_2
import w6.i_2

class AnimationStepCollector(
    val primaryAnimator: Animatable<Float, *>,
    val secondaryAnimator: Animatable<Float, *>,
) : FlowCollector<SectionType> {

    override suspend fun emit(value: SectionType) {
        // Only IMAGE starts this sequence; every other section returns at once.
        if (value != SectionType.IMAGE) return

        // Reset the primary animator, pulse the secondary one, then pop the primary one back to rest.
        primaryAnimator.snapTo(0f)
        secondaryAnimator.animateTo(1.05f, i_2.P1(400, 0, c0_2.b, 2))
        secondaryAnimator.animateTo(1f, i_2.P1(300, 0, c0_2.b, 2))
        // Each animateTo suspends until it finishes, so the primary pop starts only after the
        // secondary pulse settles.
        primaryAnimator.animateTo(1.2f, i_2.P1(300, 0, c0_2.b, 2))
        delay(100)
        primaryAnimator.animateTo(1f, i_2.P1(400, 0, c0_2.b, 2))
    }
}
