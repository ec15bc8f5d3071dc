/*
 * Restart lambda that calls ProgressComponents.drawProgressTrack again from the captured cap and
 * width. It ignores the incoming flags.
 */
package app.ui.compose2

import recompose.RecomposeFlags
import runtime.Composer

class ComposeDrawLambda(
    val strokeCap: Float,
    val strokeWidth: Float,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        ProgressComponents.drawProgressTrack(strokeCap, strokeWidth, composer, flags)
    }
}
