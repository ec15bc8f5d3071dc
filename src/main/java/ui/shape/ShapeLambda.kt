/*
 * Composable callback that draws GlowingCurveTest using the captured start point, seed, radius and
 * color index.
 */
package ui.shape

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import curves.GlowingCurveTest

class ShapeLambda(
    private val fromX: Float,
    private val fromY: Float,
    private val seed: Long,
    private val radius: Float,
    private val steps: Int,
    private val colorIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The steps value has its lowest bit set and then goes through updateChangedFlags as the
        // changed-flags argument.
        GlowingCurveTest(fromX, fromY, seed, radius, p1, updateChangedFlags(steps or 1), colorIndex)
    }
}
