package app.placeholder

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.flow.FlowCollector
import v.c0_2
import w6.i_2

class StatusCollector(
    val firstAnimator: Animatable<Float, *>,
    val holder: UiStateHolder,
    val secondAnimator: Animatable<Float, *>,
    val thirdAnimator: Animatable<Float, *>,
    val fourthAnimator: Animatable<Float, *>,
) : FlowCollector<SectionType> {

    override suspend fun emit(value: SectionType) {
        // Each branch animates one element and then sets the next section, chaining CONFETY
        // through BACKGROUND, TITTLE and DESCRIPTION to IMAGE.
        when (value) {
            SectionType.CONFETY -> {
                firstAnimator.animateTo(1f, i_2.P1(350, 0, c0_2.b, 2))
                // Writing the section only after animateTo returns keeps the steps strictly
                // sequential.
                holder.currentSection.value = SectionType.BACKGROUND
            }

            SectionType.BACKGROUND -> {
                secondAnimator.animateTo(1f, i_2.P1(350, 0, c0_2.b, 2))
                holder.currentSection.value = SectionType.TITTLE
            }

            SectionType.TITTLE -> {
                thirdAnimator.animateTo(1f, i_2.P1(250, 0, c0_2.b, 2))
                holder.currentSection.value = SectionType.DESCRIPTION
            }

            SectionType.DESCRIPTION -> {
                fourthAnimator.animateTo(1f, i_2.P1(250, 0, c0_2.b, 2))
                holder.currentSection.value = SectionType.IMAGE
            }

            else -> {}
        }
    }
}
