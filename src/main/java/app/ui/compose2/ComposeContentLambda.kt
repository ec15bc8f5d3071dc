/*
 * Restart lambda that redraws with the captured track, stroke, color and width. The variant picks
 * ProgressComponents.drawGradientRow or SliderKt.drawSlider.
 */
package app.ui.compose2

import recompose.RecomposeFlags
import runtime.Composer
import app.slider.SliderKt
import gamedescription.Modifier

class ComposeContentLambda(
    val track: Modifier,
    val stroke: Float,
    val color: Float,
    val width: Float,
    val changed: Int,
    val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The variant selects which composable this restart lambda re-invokes
        when (variant) {
            // Only 0 reaches drawGradientRow. Every other value, including negatives, falls to
            // drawSlider. Both paths ignore changedFlags and set the lowest bit of changed.
            0 -> ProgressComponents.drawGradientRow(track, stroke, color, width, composer, RecomposeFlags.updateChangedFlags(changed or 1))
            else -> SliderKt.drawSlider(track, stroke, color, width, composer, RecomposeFlags.updateChangedFlags(changed or 1))
        }
    }
}
