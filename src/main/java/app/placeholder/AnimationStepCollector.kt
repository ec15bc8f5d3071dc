/*
 * Runs a strictly sequential scale animation on two float animators whenever a collected section
 * equals IMAGE; every other value returns at once.
 */
package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class AnimationStepCollector(
    val primaryAnimator: Animatable<Float, *>,
    val secondaryAnimator: Animatable<Float, *>,
) : FlowCollector<SectionType> {

    override suspend fun emit(value: SectionType) {
        if (value != SectionType.IMAGE) return

        // Reset the primary animator, pulse the secondary one, then pop the primary one back to rest.
        primaryAnimator.snapTo(0f)
        // Each animateTo suspends until it ends, so the secondary rises to 1.05 over 400 ms and
        // settles back over 300 ms before the primary grows from 0 to 1.2; the whole run takes
        // about 1500 ms (400+300+300+100+400).
        secondaryAnimator.animateTo(1.05f, tween(durationMillis = 400, easing = FastOutSlowInEasing))
        secondaryAnimator.animateTo(1f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
        primaryAnimator.animateTo(1.2f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
        delay(100)
        primaryAnimator.animateTo(1f, tween(durationMillis = 400, easing = FastOutSlowInEasing))
    }
}
