/*
 * Function object that, when invoked with a composer, draws its text and secondary text with one
 * of three composables picked by variant.
 */
package app.ui.compose

import app.animation.AnimationSpecs
import app.components.ProgressIndicator
import k6.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.k_2

internal class ScreenContentLambda(
    val changed: Int,
    val variant: Int,
    val text: String,
    val secondaryText: String,
) : Lambda<Unit>(2),
    Function2<k_2, Int, Unit> {
    override fun invoke(
        composer: k_2,
        flags: Int,
    ) {
        // 0 gives TitleWithSubtitle, 1 gives LabeledValue, and any other value gives
        // AnimationSpecs.AnimatedText.
        when (variant) {
            // As in every branch, flags is ignored, and a changed value of 6 is passed to j_2.Q as
            // 7.
            0 -> ProgressIndicator.TitleWithSubtitle(
                text,
                secondaryText,
                composer,
                j_2.Q(changed or 1),
            )
            1 -> ProgressIndicator.LabeledValue(
                text,
                secondaryText,
                composer,
                j_2.Q(changed or 1),
            )
            else -> AnimationSpecs.AnimatedText(
                text,
                secondaryText,
                composer,
                j_2.Q(changed or 1),
            )
        }
    }
}
