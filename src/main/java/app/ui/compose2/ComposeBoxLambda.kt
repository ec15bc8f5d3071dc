/*
 * Restart lambda that calls ProgressComponents.drawIndicator again with the captured arguments and
 * default mask.
 */
package app.ui.compose2

import recompose.RecomposeFlags
import runtime.Composer
import gamedescription.Modifier

class ComposeBoxLambda(
    val color: Float,
    val modifier: Modifier,
    val strokeWidth: Float,
    val trackColor: Float,
    val strokeCap: Float,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored. The captured changed mask, with its lowest bit
        // set, goes through updateChangedFlags instead.
        ProgressComponents.drawIndicator(color, modifier, strokeWidth, trackColor, strokeCap, composer, RecomposeFlags.updateChangedFlags(changed or 1), default)
    }
}
