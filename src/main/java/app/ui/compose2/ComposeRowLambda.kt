/*
 * Restart lambda that calls ProgressComponents.drawProgressLabel again with its captured colors,
 * modifier and stroke values. It passes the captured changed mask, with its lowest bit set,
 * through updateChangedFlags.
 */
package app.ui.compose2

import recompose.RecomposeFlags
import runtime.Composer
import gamedescription.Modifier

class ComposeRowLambda(
    val color: Float,
    val trackColor: Float,
    val modifier: Modifier,
    val strokeWidth: Float,
    val strokeCap: Float,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        ProgressComponents.drawProgressLabel(color, trackColor, modifier, strokeWidth, strokeCap, composer, RecomposeFlags.updateChangedFlags(changed or 1))
    }
}
