/*
 * Advances an entry sequence one section at a time. Each handled section animates its own animator
 * to 1, then writes the next section into the holder, and the snapshot flow feeds that back here.
 * The order is CONFETY, BACKGROUND, TITTLE, DESCRIPTION, IMAGE, and IMAGE or any other value does
 * nothing, so the chain stops there.
 */
package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class StatusCollector(
    val firstAnimator: Animatable<Float, *>,
    val holder: UiStateHolder,
    val secondAnimator: Animatable<Float, *>,
    val thirdAnimator: Animatable<Float, *>,
    val fourthAnimator: Animatable<Float, *>,
) : FlowCollector<SectionType> {

    override suspend fun emit(value: SectionType) {
        when (value) {
            SectionType.CONFETY -> {
                firstAnimator.animateTo(1f, tween(durationMillis = 350, easing = FastOutSlowInEasing))
                // The state is written only after animateTo returns, which keeps the steps in
                // order; if the animation is cancelled, the exception skips this write and the
                // section stays put.
                holder.currentSection.value = SectionType.BACKGROUND
            }

            SectionType.BACKGROUND -> {
                secondAnimator.animateTo(1f, tween(durationMillis = 350, easing = FastOutSlowInEasing))
                holder.currentSection.value = SectionType.TITTLE
            }

            SectionType.TITTLE -> {
                thirdAnimator.animateTo(1f, tween(durationMillis = 250, easing = FastOutSlowInEasing))
                holder.currentSection.value = SectionType.DESCRIPTION
            }

            SectionType.DESCRIPTION -> {
                fourthAnimator.animateTo(1f, tween(durationMillis = 250, easing = FastOutSlowInEasing))
                holder.currentSection.value = SectionType.IMAGE
            }

            else -> {}
        }
    }
}
